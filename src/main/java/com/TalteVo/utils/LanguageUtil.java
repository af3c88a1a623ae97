package com.TalteVo.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** The app follows the system language. */
public class LanguageUtil {

    /** Applies the system locale to the application's resources. */
    public static void set(Application application) {
        Configuration config = application.getResources().getConfiguration();
        config.setLocale(Locale.getDefault());
        application.getResources().updateConfiguration(config, application.getResources().getDisplayMetrics());
    }

    /** True when the context's language is Chinese. */
    public static boolean idChLanguage(Context context) {
        return "zh".equals(context.getResources().getConfiguration().locale.getLanguage());
    }
}
