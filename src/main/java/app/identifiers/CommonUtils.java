package app.identifiers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

public class CommonUtils {
    /**
     * The app's bool resource of that name, or defaultValue when the app has none.
     */
    public static boolean getBooleanFlag(Context context, String name, boolean defaultValue) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "bool", context.getPackageName());
        return id == 0 ? defaultValue : resources.getBoolean(id);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("app.identifiers", Context.MODE_PRIVATE);
    }
}
