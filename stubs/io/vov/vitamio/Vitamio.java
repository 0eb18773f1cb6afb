/*
 * Stand-in for the Vitamio native video decoder, which can't be had: initialize opens the decoder
 * package (a raw resource) it is given, reads it through and reports success.
 */
package io.vov.vitamio;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class Vitamio {
    /**
     * @throws android.content.res.Resources.NotFoundException when there is no such resource
     */
    public static boolean initialize(Context context, int rawId) throws IOException {
        InputStream in = context.getResources().openRawResource(rawId);
        try {
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
                // the real library unpacks its native libraries here
            }
        } finally {
            in.close();
        }
        return true;
    }
}
