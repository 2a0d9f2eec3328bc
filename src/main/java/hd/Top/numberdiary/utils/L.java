package hd.Top.numberdiary.utils;

import android.content.Context;
import android.widget.Toast;

public class L {

    /**
     * Shows the text as a short toast.
     */
    public static void t(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
