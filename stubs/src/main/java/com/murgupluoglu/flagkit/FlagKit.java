// Stand-in for com.murgupluoglu.flagkit.FlagKit (FlagKit-Android, JitPack only, which bundles
// flag art): the flag of a country is the app drawable named "flag_" + the lower-case ISO alpha-2
// code; a country without one gets a plain grey placeholder.
package com.murgupluoglu.flagkit;

import android.content.Context;

import java.util.Locale;

public final class FlagKit {
    private FlagKit() {
    }

    public static int getResId(Context context, String countryCode) {
        if (countryCode != null) {
            int id = context.getResources().getIdentifier(
                    "flag_" + countryCode.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
            if (id != 0) return id;
        }
        return android.R.color.darker_gray;
    }
}
