/*
 * Stores and reads whether the main-screen tip has been dismissed, as one boolean in a private
 * preferences file. getFavTip defaults to false, so the tip appears until saveFavTip records true.
 */
package hd.Top.numberdiary.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

public class TipPref {

    public static void saveFavTip(Context context,boolean tip) {
        SharedPreferences tipPref = context.getSharedPreferences("prefTipFav", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = tipPref.edit();
        editor.putBoolean("tip", tip);
        editor.apply();
    }

    public static boolean getFavTip(Context context) {
        SharedPreferences tipPref = context.getSharedPreferences("prefTipFav", Context.MODE_PRIVATE);
        return tipPref.getBoolean("tip", false);

    }
}
