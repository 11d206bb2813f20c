/*
 * Holds a record of forty-two public fields and converts it to and from a tagged binary form in
 * which every tag is the field number times eight plus a wire-type value. Scalar fields are boxed
 * so that null means "absent"; four array fields hold repeated values. a(jd) writes each present
 * field in ascending field-number order and then the inherited part, zA() counts the same bytes
 * field for field, and a(id) consumes tags until tag 0 or until the superclass declines one.
 * equals and hashCode cover every field plus the inherited PAa, treating a null PAa the same as an
 * empty one, so any added field must be handled in all five places.
 */
package c.d.a.a.g.e;

/**
 * Each override here defers to the ld version: a(jd) calls it after writing its own fields, zA()
 * starts from its count, and a(id) hands it any tag with no matching case.
 */
public final class ea extends ld<ea> {

    /**
     * Every boxed field starts null; a(jd) and zA() skip null fields, so a field that was never
     * set or read costs no bytes.
     */
    public Integer JBa = null;
    /**
     * a(id) never writes into this starting array; repeated reads copy its elements into a new,
     * longer array and replace the reference.
     */
    public ca[] KBa = ca.HA();
    /**
     * Null elements in this array are skipped by a(jd) and zA(), so they produce no bytes rather
     * than an error.
     */
    public O[] LBa = new O[0];
    public Long MBa = null;
    public Long NBa = null;
    public Long OBa = null;
    /**
     * PBa is declared among fields 4 to 7 but carries field number 26, so a(jd) and zA() handle it
     * after field 25 and a(id) reads it under tag 208 (26*8).
     */
    public Long PBa = null;
    /**
     * QBa carries field number 7 and is read under tag 56 (7*8).
     */
    public Long QBa = null;
    public String RBa = null;
    public String SBa = null;
    public String TBa = null;
    public String UBa = null;
    public Integer VBa = null;
    public String pta = null;
    public String fta = null;
    public String nta = null;
    public Long WBa = null;
    public Long XBa = null;
    public String YBa = null;
    public Boolean ZBa = null;
    public String gta = null;
    public Long _Ba = null;
    public Integer aCa = null;
    public String yua = null;
    public String hta = null;
    public Boolean bCa = null;
    public H[] cCa = new H[0];
    public String jta = null;
    public Integer dCa = null;
    public Integer eCa = null;
    public Integer fCa = null;
    public String gCa = null;
    public Long hCa = null;
    public Long iCa = null;
    public String jCa = null;
    public String kCa = null;
    public Integer lCa = null;
    public String BBa = null;
    /**
     * Field 44, a single nested L; when the input repeats it, a(id) combines the new value with
     * the one already held instead of discarding the old one.
     */
    public L mCa = null;
    /**
     * Field 45, repeated ints; a(id) accepts them one tag per element (tag 360) or as one
     * length-prefixed block (tag 362), while a(jd) always emits one tag per element.
     */
    public int[] nCa = ud.pza;
    public Long oCa = null;
    public Long pCa = null;

    /**
     * Shared zero-length array handed out by IA(); volatile so that the unlocked null check in
     * IA() sees a fully published array.
     */
    public static volatile ea[] IBa;

    /**
     * Double-checked lazy creation: the first check avoids taking the lock once the array exists,
     * and the second check under the lock stops two racing threads from each creating one. Every
     * call after the first returns the same instance.
     */
    public static ea[] IA() {
        if (IBa == null) {
            synchronized (pd.NAa) {
                if (IBa == null) {
                    IBa = new ea[0];
                }
            }
        }
        return IBa;
    }

    /**
     * Sets the two inherited fields explicitly; a null PAa counts as empty in equals and hashCode.
     */
    public ea() {

        PAa = null;
        OAa = -1;
    }

    /**
     * Builds a fresh instance, passes it together with the given bytes to rd.a, and returns that
     * same instance rather than any value rd.a produces.
     */
    public static ea p(byte[] array) {
        ea instance = new ea();
        rd.a(instance, array);
        return instance;
    }

    @Override
    public final void a(jd output) throws kd {
        if (this.JBa != null) {
            output.d(1, this.JBa);
        }
        // The length check only skips the loop; an empty array and a null one both write nothing.
        if (this.KBa != null && this.KBa.length > 0) {
            for (int i = 0; i < this.KBa.length; i++) {
                ca elem = this.KBa[i];
                if (elem != null) {
                    output.a(2, elem);
                }
            }
        }
        if (this.LBa != null && this.LBa.length > 0) {
            for (int i = 0; i < this.LBa.length; i++) {
                O elem = this.LBa[i];
                if (elem != null) {
                    output.e(3, elem);
                }
            }
        }
        if (this.MBa != null) {
            output.e(4, this.MBa);
        }
        if (this.NBa != null) {
            output.e(5, this.NBa);
        }
        if (this.OBa != null) {
            output.e(6, this.OBa);
        }
        // QBa (field 7) is written here, before the strings, while PBa waits until after field 25.
        if (this.QBa != null) {
            output.e(7, this.QBa);
        }
        if (this.RBa != null) {
            output.a(8, this.RBa);
        }
        if (this.SBa != null) {
            output.a(9, this.SBa);
        }
        if (this.TBa != null) {
            output.a(10, this.TBa);
        }
        if (this.UBa != null) {
            output.a(11, this.UBa);
        }
        if (this.VBa != null) {
            output.d(12, this.VBa);
        }
        if (this.pta != null) {
            output.a(13, this.pta);
        }
        if (this.fta != null) {
            output.a(14, this.fta);
        }
        if (this.nta != null) {
            // Field 15 is never written and has no case in a(id); a tag for it falls through to
            // the superclass.
            output.a(16, this.nta);
        }
        if (this.WBa != null) {
            output.e(17, this.WBa);
        }
        if (this.XBa != null) {
            output.e(18, this.XBa);
        }
        if (this.YBa != null) {
            output.a(19, this.YBa);
        }
        if (this.ZBa != null) {
            // The Boolean is unboxed here, so the null check above is what prevents an unboxing
            // exception.
            output.a(20, this.ZBa.booleanValue());
        }
        if (this.gta != null) {
            output.a(21, this.gta);
        }
        if (this._Ba != null) {
            output.e(22, this._Ba);
        }
        if (this.aCa != null) {
            output.d(23, this.aCa);
        }
        if (this.yua != null) {
            output.a(24, this.yua);
        }
        if (this.hta != null) {
            output.a(25, this.hta);
        }
        // PBa is written here as field 26, matching where zA() counts it.
        if (this.PBa != null) {
            output.e(26, this.PBa);
        }
        if (this.bCa != null) {
            // Field 27 is skipped; bCa is field 28, so it is read under tag 224 (28*8).
            output.a(28, this.bCa.booleanValue());
        }
        if (this.cCa != null && this.cCa.length > 0) {
            for (int i = 0; i < this.cCa.length; i++) {
                H elem = this.cCa[i];
                if (elem != null) {
                    output.e(29, elem);
                }
            }
        }
        if (this.jta != null) {
            output.a(30, this.jta);
        }
        if (this.dCa != null) {
            output.d(31, this.dCa);
        }
        if (this.eCa != null) {
            output.d(32, this.eCa);
        }
        if (this.fCa != null) {
            output.d(33, this.fCa);
        }
        if (this.gCa != null) {
            output.a(34, this.gCa);
        }
        if (this.hCa != null) {
            output.e(35, this.hCa);
        }
        if (this.iCa != null) {
            output.e(36, this.iCa);
        }
        if (this.jCa != null) {
            output.a(37, this.jCa);
        }
        if (this.kCa != null) {
            output.a(38, this.kCa);
        }
        if (this.lCa != null) {
            output.d(39, this.lCa);
        }
        if (this.BBa != null) {
            output.a(41, this.BBa);
        }
        if (this.mCa != null) {
            // mCa goes through a different writer method (e) than the strings and ints, the same
            // one used for the LBa and cCa elements.
            output.e(44, this.mCa);
        }
        // Unlike the object arrays, int elements cannot be null, so every element is written, each
        // preceded by its own field-45 tag with wire type 0; no packed block is ever produced.
        if (this.nCa != null && this.nCa.length > 0) {
            for (int i = 0; i < this.nCa.length; i++) {
                int elem = this.nCa[i];
                output.wb(45, 0);
                output.Ye(elem);
            }
        }
        if (this.oCa != null) {
            output.e(46, this.oCa);
        }
        if (this.pCa != null) {
            output.e(47, this.pCa);
        }
        // The inherited part is written last, after all own fields, so it ends up at the end of
        // the output.
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference short-circuits; any object that is not an ea, including null, is unequal.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ea)) {
            return false;
        }
        ea other = (ea) obj;
        // Each boxed field follows the same pattern: both null is a match, one null is a mismatch,
        // otherwise value equals decides.
        if (this.JBa == null) {
            if (other.JBa != null) {
                return false;
            }
        } else if (!this.JBa.equals(other.JBa)) {
            return false;
        }
        // Array fields are compared through pd.equals, the same helper family hashCode uses
        // through pd.hashCode, which keeps the two methods consistent for arrays.
        if (!pd.equals(this.KBa, other.KBa)) {
            return false;
        }
        if (!pd.equals(this.LBa, other.LBa)) {
            return false;
        }
        if (this.MBa == null) {
            if (other.MBa != null) {
                return false;
            }
        } else if (!this.MBa.equals(other.MBa)) {
            return false;
        }
        if (this.NBa == null) {
            if (other.NBa != null) {
                return false;
            }
        } else if (!this.NBa.equals(other.NBa)) {
            return false;
        }
        if (this.OBa == null) {
            if (other.OBa != null) {
                return false;
            }
        } else if (!this.OBa.equals(other.OBa)) {
            return false;
        }
        if (this.PBa == null) {
            if (other.PBa != null) {
                return false;
            }
        } else if (!this.PBa.equals(other.PBa)) {
            return false;
        }
        if (this.QBa == null) {
            if (other.QBa != null) {
                return false;
            }
        } else if (!this.QBa.equals(other.QBa)) {
            return false;
        }
        if (this.RBa == null) {
            if (other.RBa != null) {
                return false;
            }
        } else if (!this.RBa.equals(other.RBa)) {
            return false;
        }
        if (this.SBa == null) {
            if (other.SBa != null) {
                return false;
            }
        } else if (!this.SBa.equals(other.SBa)) {
            return false;
        }
        if (this.TBa == null) {
            if (other.TBa != null) {
                return false;
            }
        } else if (!this.TBa.equals(other.TBa)) {
            return false;
        }
        if (this.UBa == null) {
            if (other.UBa != null) {
                return false;
            }
        } else if (!this.UBa.equals(other.UBa)) {
            return false;
        }
        if (this.VBa == null) {
            if (other.VBa != null) {
                return false;
            }
        } else if (!this.VBa.equals(other.VBa)) {
            return false;
        }
        if (this.pta == null) {
            if (other.pta != null) {
                return false;
            }
        } else if (!this.pta.equals(other.pta)) {
            return false;
        }
        if (this.fta == null) {
            if (other.fta != null) {
                return false;
            }
        } else if (!this.fta.equals(other.fta)) {
            return false;
        }
        if (this.nta == null) {
            if (other.nta != null) {
                return false;
            }
        } else if (!this.nta.equals(other.nta)) {
            return false;
        }
        if (this.WBa == null) {
            if (other.WBa != null) {
                return false;
            }
        } else if (!this.WBa.equals(other.WBa)) {
            return false;
        }
        if (this.XBa == null) {
            if (other.XBa != null) {
                return false;
            }
        } else if (!this.XBa.equals(other.XBa)) {
            return false;
        }
        if (this.YBa == null) {
            if (other.YBa != null) {
                return false;
            }
        } else if (!this.YBa.equals(other.YBa)) {
            return false;
        }
        if (this.ZBa == null) {
            if (other.ZBa != null) {
                return false;
            }
        } else if (!this.ZBa.equals(other.ZBa)) {
            return false;
        }
        if (this.gta == null) {
            if (other.gta != null) {
                return false;
            }
        } else if (!this.gta.equals(other.gta)) {
            return false;
        }
        if (this._Ba == null) {
            if (other._Ba != null) {
                return false;
            }
        } else if (!this._Ba.equals(other._Ba)) {
            return false;
        }
        if (this.aCa == null) {
            if (other.aCa != null) {
                return false;
            }
        } else if (!this.aCa.equals(other.aCa)) {
            return false;
        }
        if (this.yua == null) {
            if (other.yua != null) {
                return false;
            }
        } else if (!this.yua.equals(other.yua)) {
            return false;
        }
        if (this.hta == null) {
            if (other.hta != null) {
                return false;
            }
        } else if (!this.hta.equals(other.hta)) {
            return false;
        }
        if (this.bCa == null) {
            if (other.bCa != null) {
                return false;
            }
        } else if (!this.bCa.equals(other.bCa)) {
            return false;
        }
        if (!pd.equals(this.cCa, other.cCa)) {
            return false;
        }
        if (this.jta == null) {
            if (other.jta != null) {
                return false;
            }
        } else if (!this.jta.equals(other.jta)) {
            return false;
        }
        if (this.dCa == null) {
            if (other.dCa != null) {
                return false;
            }
        } else if (!this.dCa.equals(other.dCa)) {
            return false;
        }
        if (this.eCa == null) {
            if (other.eCa != null) {
                return false;
            }
        } else if (!this.eCa.equals(other.eCa)) {
            return false;
        }
        if (this.fCa == null) {
            if (other.fCa != null) {
                return false;
            }
        } else if (!this.fCa.equals(other.fCa)) {
            return false;
        }
        if (this.gCa == null) {
            if (other.gCa != null) {
                return false;
            }
        } else if (!this.gCa.equals(other.gCa)) {
            return false;
        }
        if (this.hCa == null) {
            if (other.hCa != null) {
                return false;
            }
        } else if (!this.hCa.equals(other.hCa)) {
            return false;
        }
        if (this.iCa == null) {
            if (other.iCa != null) {
                return false;
            }
        } else if (!this.iCa.equals(other.iCa)) {
            return false;
        }
        if (this.jCa == null) {
            if (other.jCa != null) {
                return false;
            }
        } else if (!this.jCa.equals(other.jCa)) {
            return false;
        }
        if (this.kCa == null) {
            if (other.kCa != null) {
                return false;
            }
        } else if (!this.kCa.equals(other.kCa)) {
            return false;
        }
        if (this.lCa == null) {
            if (other.lCa != null) {
                return false;
            }
        } else if (!this.lCa.equals(other.lCa)) {
            return false;
        }
        if (this.BBa == null) {
            if (other.BBa != null) {
                return false;
            }
        } else if (!this.BBa.equals(other.BBa)) {
            return false;
        }
        if (this.mCa == null) {
            if (other.mCa != null) {
                return false;
            }
        } else if (!this.mCa.equals(other.mCa)) {
            return false;
        }
        if (!pd.equals(this.nCa, other.nCa)) {
            return false;
        }
        if (this.oCa == null) {
            if (other.oCa != null) {
                return false;
            }
        } else if (!this.oCa.equals(other.oCa)) {
            return false;
        }
        if (this.pCa == null) {
            if (other.pCa != null) {
                return false;
            }
        } else if (!this.pCa.equals(other.pCa)) {
            return false;
        }
        // A null PAa and an empty PAa are treated as equal here, and hashCode adds nothing in both
        // cases, so equal objects still hash the same.
        if (this.PAa == null || this.PAa.isEmpty()) {
            if (other.PAa != null && !other.PAa.isEmpty()) {
                return false;
            }
        } else if (!this.PAa.equals(other.PAa)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the class name so that objects of other classes with equal field
        // values are unlikely to collide; for example, with a name hash of h the seed is (h + 527)
        // * 31.
        int result = (getClass().getName().hashCode() + 527) * 31;
        Integer hash = this.JBa;

        int prime = 31;
        // The first step folds in JBa and then KBa in a single expression; after that, every field
        // adds one multiply-by-31 step in declaration order, with 0 standing for null.
        result = (result + (hash == null ? 0 : hash.hashCode())) * prime
                + pd.hashCode(this.KBa);
        result = (result) * prime + pd.hashCode(this.LBa);
        Long hash2 = this.MBa;
        result = (result) * prime + (hash2 == null ? 0 : hash2.hashCode());
        hash2 = this.NBa;
        result = (result) * prime + (hash2 == null ? 0 : hash2.hashCode());
        hash2 = this.OBa;
        result = (result) * prime + (hash2 == null ? 0 : hash2.hashCode());
        hash2 = this.PBa;
        result = (result) * prime + (hash2 == null ? 0 : hash2.hashCode());
        hash2 = this.QBa;
        result = (result) * prime + (hash2 == null ? 0 : hash2.hashCode());
        String hash3 = this.RBa;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        hash3 = this.SBa;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        hash3 = this.TBa;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        hash3 = this.UBa;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        hash = this.VBa;
        result = (result) * prime + (hash == null ? 0 : hash.hashCode());
        hash3 = this.pta;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        hash3 = this.fta;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        hash3 = this.nta;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        hash2 = this.WBa;
        result = (result) * prime + (hash2 == null ? 0 : hash2.hashCode());
        hash2 = this.XBa;
        result = (result) * prime + (hash2 == null ? 0 : hash2.hashCode());
        hash3 = this.YBa;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        Boolean hash4 = this.ZBa;
        result = (result) * prime + (hash4 == null ? 0 : hash4.hashCode());
        hash3 = this.gta;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        hash2 = this._Ba;
        result = (result) * prime + (hash2 == null ? 0 : hash2.hashCode());
        hash = this.aCa;
        result = (result) * prime + (hash == null ? 0 : hash.hashCode());
        hash3 = this.yua;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        hash3 = this.hta;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        hash4 = this.bCa;
        result = (result) * prime + (hash4 == null ? 0 : hash4.hashCode());
        result = (result) * prime + pd.hashCode(this.cCa);
        hash3 = this.jta;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        hash = this.dCa;
        result = (result) * prime + (hash == null ? 0 : hash.hashCode());
        hash = this.eCa;
        result = (result) * prime + (hash == null ? 0 : hash.hashCode());
        hash = this.fCa;
        result = (result) * prime + (hash == null ? 0 : hash.hashCode());
        hash3 = this.gCa;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        hash2 = this.hCa;
        result = (result) * prime + (hash2 == null ? 0 : hash2.hashCode());
        hash2 = this.iCa;
        result = (result) * prime + (hash2 == null ? 0 : hash2.hashCode());
        hash3 = this.jCa;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        hash3 = this.kCa;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        hash = this.lCa;
        result = (result) * prime + (hash == null ? 0 : hash.hashCode());
        hash3 = this.BBa;
        result = (result) * prime + (hash3 == null ? 0 : hash3.hashCode());
        // The hash is taken through the vb reference type, but it still calls the hashCode
        // override of whatever object mCa holds.
        vb hashObject = this.mCa;
        result = (result) * prime + (hashObject == null ? 0 : hashObject.hashCode());
        result = (result) * prime + pd.hashCode(this.nCa);
        hash2 = this.oCa;
        result = (result) * prime + (hash2 == null ? 0 : hash2.hashCode());
        hash2 = this.pCa;
        result = (result) * prime + (hash2 == null ? 0 : hash2.hashCode());

        // The final multiply happens even when PAa adds nothing, so a null PAa and an empty one
        // give the same result, matching equals.
        result = (result) * prime;
        if (this.PAa != null && !this.PAa.isEmpty()) {
            result = result + this.PAa.hashCode();
        }
        return result;
    }

    @Override
    public final int zA() {
        // The count starts from the inherited part, then adds each field exactly as a(jd) writes
        // it; any field added to one method without the other makes the reported size disagree
        // with the written bytes.
        int size = super.zA();
        if (this.JBa != null) {
            size += jd.xb(1, this.JBa);
        }
        if (this.KBa != null && this.KBa.length > 0) {
            for (int i = 0; i < this.KBa.length; i++) {
                ca elem = this.KBa[i];
                if (elem != null) {
                    size += jd.b(2, elem);
                }
            }
        }
        if (this.LBa != null && this.LBa.length > 0) {
            for (int i = 0; i < this.LBa.length; i++) {
                O elem = this.LBa[i];
                if (elem != null) {
                    // The LBa elements, like cCa and mCa below, are counted through cb.c, paired
                    // with the e writer used for them in a(jd).
                    size += cb.c(3, elem);
                }
            }
        }
        if (this.MBa != null) {
            size += jd.j(4, this.MBa);
        }
        if (this.NBa != null) {
            size += jd.j(5, this.NBa);
        }
        if (this.OBa != null) {
            size += jd.j(6, this.OBa);
        }
        if (this.QBa != null) {
            size += jd.j(7, this.QBa);
        }
        if (this.RBa != null) {
            size += jd.c(8, this.RBa);
        }
        if (this.SBa != null) {
            size += jd.c(9, this.SBa);
        }
        if (this.TBa != null) {
            size += jd.c(10, this.TBa);
        }
        if (this.UBa != null) {
            size += jd.c(11, this.UBa);
        }
        if (this.VBa != null) {
            size += jd.xb(12, this.VBa);
        }
        if (this.pta != null) {
            size += jd.c(13, this.pta);
        }
        if (this.fta != null) {
            size += jd.c(14, this.fta);
        }
        if (this.nta != null) {
            size += jd.c(16, this.nta);
        }
        if (this.WBa != null) {
            size += jd.j(17, this.WBa);
        }
        if (this.XBa != null) {
            size += jd.j(18, this.XBa);
        }
        if (this.YBa != null) {
            size += jd.c(19, this.YBa);
        }
        if (this.ZBa != null) {
            this.ZBa.booleanValue();
            // The added 1 covers the single value byte that follows the field-20 tag; the
            // booleanValue() result is not needed for the count.
            size += jd.re(20) + 1;
        }
        if (this.gta != null) {
            size += jd.c(21, this.gta);
        }
        if (this._Ba != null) {
            size += jd.j(22, this._Ba);
        }
        if (this.aCa != null) {
            size += jd.xb(23, this.aCa);
        }
        if (this.yua != null) {
            size += jd.c(24, this.yua);
        }
        if (this.hta != null) {
            size += jd.c(25, this.hta);
        }
        if (this.PBa != null) {
            size += jd.j(26, this.PBa);
        }
        if (this.bCa != null) {
            this.bCa.booleanValue();
            // Same pattern for field 28: the tag's size plus one value byte.
            size += jd.re(28) + 1;
        }
        if (this.cCa != null && this.cCa.length > 0) {
            for (int i = 0; i < this.cCa.length; i++) {
                H elem = this.cCa[i];
                if (elem != null) {
                    size += cb.c(29, elem);
                }
            }
        }
        if (this.jta != null) {
            size += jd.c(30, this.jta);
        }
        if (this.dCa != null) {
            size += jd.xb(31, this.dCa);
        }
        if (this.eCa != null) {
            size += jd.xb(32, this.eCa);
        }
        if (this.fCa != null) {
            size += jd.xb(33, this.fCa);
        }
        if (this.gCa != null) {
            size += jd.c(34, this.gCa);
        }
        if (this.hCa != null) {
            size += jd.j(35, this.hCa);
        }
        if (this.iCa != null) {
            size += jd.j(36, this.iCa);
        }
        if (this.jCa != null) {
            size += jd.c(37, this.jCa);
        }
        if (this.kCa != null) {
            size += jd.c(38, this.kCa);
        }
        if (this.lCa != null) {
            size += jd.xb(39, this.lCa);
        }
        if (this.BBa != null) {
            size += jd.c(41, this.BBa);
        }
        if (this.mCa != null) {
            size += cb.c(44, this.mCa);
        }
        if (this.nCa != null && this.nCa.length > 0) {
            // dataSize sums only the encoded element values; the tags are added separately below.
            int dataSize = 0;
            for (int i = 0; i < this.nCa.length; i++) {
                int elem = this.nCa[i];
                dataSize += jd.ze(elem);
            }
            // Each element carries its own tag 360 (45*8 + 0), which needs two bytes as a base-128
            // varint because 360 is at least 128 and below 16384. For example, three elements of
            // value 1, each taking one byte, give 3 + 2*3 = 9 bytes.
            size = size + dataSize + 2 * this.nCa.length;
        }
        if (this.oCa != null) {
            size += jd.j(46, this.oCa);
        }
        if (this.pCa != null) {
            size += jd.j(47, this.pCa);
        }
        return size;
    }

    @Override
    public final rd a(id input) {
        while (true) {

            // Each tag is the field number times eight plus the wire type; for example, 8 is field
            // 1 with type 0 and 18 is field 2 with type 2.
            int tag = input.uz();
            switch (tag) {
                // Tag 0 ends the loop and returns this object.
                case 0:
                    return this;

                case 8:
                    // Scalar fields are plain assignments, so when a field appears more than once
                    // the last value read wins.
                    this.JBa = input.yz();
                    continue;

                case 18: {
                    // offset is the number of new slots allocated beyond the existing elements;
                    // existing elements are kept and the new ones are appended after them.
                    int offset = ud.b(input, 18);
                    int i = (this.KBa == null) ? 0 : this.KBa.length;
                    ca[] newArray = new ca[i + offset];
                    if (i != 0) {
                        System.arraycopy(this.KBa, 0, newArray, 0, i);
                    }
                    // Between elements uz() consumes the next element's tag unchecked, so
                    // correctness depends on offset matching the number of consecutive tag-18
                    // entries.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ca();
                        input.a(newArray[i]);
                        input.uz();
                    }
                    // The last element is read without consuming another tag, so the next loop
                    // pass's uz() call reads whatever tag follows.
                    newArray[i] = new ca();
                    input.a(newArray[i]);
                    this.KBa = newArray;
                    continue;
                }

                case 26: {
                    int offset = ud.b(input, 26);
                    int i = (this.LBa == null) ? 0 : this.LBa.length;
                    O[] newArray = new O[i + offset];
                    if (i != 0) {
                        System.arraycopy(this.LBa, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        // Unlike KBa, where a new ca is passed in and filled, O elements come back
                        // from input.a applied to the object returned by O.ay().
                        newArray[i] = input.a(O.ay());
                        input.uz();
                    }
                    newArray[i] = input.a(O.ay());
                    this.LBa = newArray;
                    continue;
                }

                case 32:
                    this.MBa = input.zz();
                    continue;

                case 40:
                    this.NBa = input.zz();
                    continue;

                case 48:
                    this.OBa = input.zz();
                    continue;

                case 56:
                    this.QBa = input.zz();
                    continue;

                case 66:
                    // Tag 66 is field 8 with wire type 2, the length-prefixed form used for all
                    // the string fields.
                    this.RBa = input.readString();
                    continue;

                case 74:
                    this.SBa = input.readString();
                    continue;

                case 82:
                    this.TBa = input.readString();
                    continue;

                case 90:
                    this.UBa = input.readString();
                    continue;

                case 96:
                    this.VBa = input.yz();
                    continue;

                case 106:
                    this.pta = input.readString();
                    continue;

                case 114:
                    this.fta = input.readString();
                    continue;

                case 130:
                    // Tag 130 is field 16; numbers above 15 still follow field*8 + type, but their
                    // tags exceed 127.
                    this.nta = input.readString();
                    continue;

                case 136:
                    this.WBa = input.zz();
                    continue;

                case 144:
                    this.XBa = input.zz();
                    continue;

                case 154:
                    this.YBa = input.readString();
                    continue;

                case 160:
                    // Tags 160 and 224 read fields 20 and 28 through jc(), the read counterpart of
                    // the boolean writes.
                    this.ZBa = input.jc();
                    continue;

                case 170:
                    this.gta = input.readString();
                    continue;

                case 176:
                    this._Ba = input.zz();
                    continue;

                case 184:
                    this.aCa = input.yz();
                    continue;

                case 194:
                    this.yua = input.readString();
                    continue;

                case 202:
                    this.hta = input.readString();
                    continue;

                case 208:
                    // Tag 208 is field 26 with type 0, the position PBa has in the write and size
                    // order.
                    this.PBa = input.zz();
                    continue;

                case 224:
                    this.bCa = input.jc();
                    continue;

                case 234: {
                    // Same append scheme as KBa, keyed on tag 234 (29*8 + 2).
                    int offset = ud.b(input, 234);
                    int i = (this.cCa == null) ? 0 : this.cCa.length;
                    H[] newArray = new H[i + offset];
                    if (i != 0) {
                        System.arraycopy(this.cCa, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.a(H.ay());
                        input.uz();
                    }
                    newArray[i] = input.a(H.ay());
                    this.cCa = newArray;
                    continue;
                }

                case 242:
                    this.jta = input.readString();
                    continue;

                case 248:
                    this.dCa = input.yz();
                    continue;

                case 256:
                    this.eCa = input.yz();
                    continue;

                case 264:
                    this.fCa = input.yz();
                    continue;

                case 274:
                    this.gCa = input.readString();
                    continue;

                case 280:
                    this.hCa = input.zz();
                    continue;

                case 288:
                    this.iCa = input.zz();
                    continue;

                case 298:
                    this.jCa = input.readString();
                    continue;

                case 306:
                    this.kCa = input.readString();
                    continue;

                case 312:
                    this.lCa = input.yz();
                    continue;

                case 330:
                    this.BBa = input.readString();
                    continue;

                case 354: {
                    // If mCa is already set, the newly read message is combined through the
                    // existing value's builder, and the builder's result becomes mCa. Otherwise
                    // the new message is stored as read.
                    L message = input.a(L.ay());
                    vb current = this.mCa;
                    if (current != null) {
                        vb.zza builder = (L.zza) current.Yx();
                        builder.a(message);
                        message = (L) ((L.zza) builder).Ca();
                    }
                    this.mCa = message;
                    continue;
                }

                case 360: {
                    // Tag 360 is the one-tag-per-element form of field 45 (45*8 + 0); elements are
                    // appended after any already held, including ones from an earlier packed
                    // block.
                    int offset = ud.b(input, 360);
                    int i = (this.nCa == null) ? 0 : this.nCa.length;
                    int[] newArray = new int[i + offset];
                    if (i != 0) {
                        System.arraycopy(this.nCa, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.yz();
                        input.uz();
                    }
                    newArray[i] = input.yz();
                    this.nCa = newArray;
                    continue;
                }

                // packed encoding of field 45
                case 362: {
                    // The length read from the input is passed to Ge, and its return value is kept
                    // in limit so that He can receive it once the block has been read.
                    int limit = input.Ge(input.yz());
                    int startPosition = input.getPosition();
                    int count;
                    // The first pass only counts values, calling yz() until yA() is no longer
                    // positive, so the array can be sized exactly; the values themselves are
                    // discarded.
                    for (count = 0; input.yA() > 0;) {
                        input.yz();
                        count++;
                    }
                    // The position saved before counting is handed to We, so the second pass reads
                    // the same values again, this time into the array.
                    input.We(startPosition);
                    int i = (this.nCa == null) ? 0 : this.nCa.length;
                    int[] newArray = new int[i + count];
                    if (i != 0) {
                        System.arraycopy(this.nCa, 0, newArray, 0, i);

                    }
                    // No uz() call appears here, because values inside the block have no tags of
                    // their own; the loop fills exactly count new slots after the existing i
                    // elements.
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.yz();
                    }
                    this.nCa = newArray;
                    // limit is passed back to He only after both passes have finished.
                    input.He(limit);
                    continue;
                }

                case 368:
                    this.oCa = input.zz();
                    continue;

                case 376:
                    this.pCa = input.zz();
                    continue;
            }
            // Tags with no matching case, including field numbers not declared here, go to the
            // superclass; a false result stops reading and returns this object as it stands.
            if (!super.a(input, tag)) {
                return this;
            }
        }
    }
}
