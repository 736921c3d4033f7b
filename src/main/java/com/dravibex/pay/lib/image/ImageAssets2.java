/*
 * Holds one drawable, built from an embedded Base64 string, for other code to read. The static
 * initializer decodes the string once, when the class is first loaded, and stores the result in
 * the public static field, so readers need no setup call.
 */
package com.dravibex.pay.lib.image;

import android.graphics.drawable.Drawable;

import com.dravibex.pay.util.BitmapLoader;

public final class ImageAssets2 {
    /**
     * Set by the static initializer, and reassignable by any caller because it is public and not
     * final.
     */
    public static Drawable icon;
    /**
     * Base64 text that the static initializer passes to BitmapLoader.decodeBase64Bitmap.
     */
    private static String pngBase64 = "iVBORw0KGgoAAAANSUhEUgAAAGQAAAAhCAYAAAAvdw6LAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAIGNIUk0AAHolAACAgwAA+f8AAIDpAAB1MAAA6mAAADqYAAAXb5JfxUYAAAVzSURBVHja7JpLcxtFEMd/PTO7etlx7FDYFOUcgCo4AAe+/yegikNuUFRREBITx3GQI8t67M40B2ml1XhXkk38KNiuWmkf8+x/93RPT8uLn37kQ2Y4GXg97V/x6+UEEaGKVLXyXkRW6pS/VdUvytaVK7d7UxIRVBVVxRgDQAgBVcVae23cN6VNY64a/0qdMCCVlJAJadri2V6Pz/ZSjnec7IYMd+7hxas3epXuk/X2+PL5pxs6sSuDU9XKjuN3xXMIYeW5zJSqOkUfdUyMGSQihBAQkQUgxRhFBO/9Sj/xOLZheLm9mA9Vglp8V1XyxGBJsKSMJhOGwz4/vzvh4sLrD18ci/ujP9Izn2C6TzGdHU5OB7USDaBB1kryOubFDK4DbRNAmxhVAFIuH9/H7W5qexstqeojrqPpGD9VnGvjbEK7k9DZP2B4+Z7fzy/Uvb/M6R08ZxhSLt4NaLvp9eWpPAkj1yQk1ExUY7CKQc+1hEhrjDErUlu0u1h6KsCs4ArqPWIMOm9bRKAEFLE2iCzKFn1tAj0WLBFZ4YPW1CN42i5BNTAaXzLJhd1ugnSe8Ft/gDs7v+TZXofBVUZbU1CLhoqBlOc8f6E1ZWIwaycXPRc4xe+9r9DENW0KAvM6plTYRJUlejYAYflCZWVWi9/F/MzsPxRf1pmk4psYPI6gYNM2Y/WIpnRbKefvBri/3R4JE3ImWAMaDDc3dTWdP0bSG0xDbzLR7SctokgIGA10VZGrMabTYZwprvBAZqjLjbyI/xvdxiu7iQ1SVVzZA9BHL97/XSpAcg0r7mYPchtNU1VM7Ck09DBAF5db2ag15uNeNCTelJZBMSs2pDHoDwJw+d+tbu1BGzV5UFBcCAFrLSI5GgJiG0Du3Kgbg4YwE32ZRSKMBcXjvPeEEGZhA9XG6b1HI76MUITF5cqumMgyrtTQ5o3gbb3SchQ6Nu6u+BBCQHSmTg1tt2TddgmLnahytMR578nznCzL8EHnAbWG7pKKqHb52VqL936pIQv1aTSkVvo3nYTedh+ysjEs1kJjDFYgNG5vrX34WJEMY8zybGb+bIxBRJZeVhHtbej+tbDwsFQVl6hA6jDDCWpldrjT0J0DUT7L994vbIhZakdDjwEo10R7H15Tyrx3ZTAaQO4pdBJlp5S9LXfbVJjG8/p47RQeFtAsWQ+lIVXGfWUf0gBy/5pWlb1pHhsYqUvIpxmiYBAIghWHwWLFkaujnRk0TMhlTCdMaZmASQydqSdTGKVCS8Hj8RKQyRTpOsjH1wJ6xQbNWrsVI//ttW75UlXMt58Ewtu/cAfPeE0LFSEwS/7yqteuuoHFg66aSBHDWXc6mfkclyaogNcARvGaoxIIeBLjmaSKmBY2tBiZlKla8DDtpCQCnakyEXDicFhot2DkMWl3sV4X/RdA+Hk2XtWc4lPVcrS23N42Qu10QjLN6Zkeanfo24Rpt8V4cM7XTzq4o4OnnJ6cMTItnh8dEz5MF/GsqlhLPsvdu567umB+fLNaSpytqLMs60OYpXaqrrRxrTkRlpjOz3FUwaxJxl6kuJYFq1i/K1Vi/reM74UQmCvunBO6fI7SEqoSuLPuDi63DMZjJHEc7Pa4PHvF5OyU744OcYdPWnLUt/q2f0KWj0gPP69EugCkrVLrcWwjJeUYzjYeSFUyQN36W5WBHjOkrKVV9ePs/Kr78rF3bKA3JVtfpIJtJex32+TTCcPTl4Tz1xynjq/2O+K6Fr5/fiinHyb68s1bfvmzvxiYVixRE/W1HkNZnWN/e12SdPldDNim5Ooq5tdl0VfVid398nK0qb+qvsqZ91UCnXbGZMMRPZOw026x20v55nCfr/Z3pZMP+WcALboQzxkrdmgAAAAASUVORK5CYII=";

    static {
        // Runs once per class loader, before any static member of the class is first used, so icon
        // already holds the decoded result whenever another class reads it.
        icon = BitmapLoader.decodeBase64Bitmap(pngBase64);
    }


}
