/*
 * Stand-in for the image preview library's item, which no registry serves: an image URL and its
 * description.
 */
package c.e.a;

import java.io.Serializable;

public class j implements Serializable {
    public final String url;
    public final String description;

    public j(String url, String description) {
        this.url = url;
        this.description = description;
    }
}
