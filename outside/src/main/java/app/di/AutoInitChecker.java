/*
 * Decides whether automatic initialization is on by consulting three sources in turn: a boolean
 * stored under auto_init in the app's private shared preferences file, then a boolean entry in the
 * application manifest meta-data, then the in-memory fallbackEnabled flag. The Application comes
 * from settings.app, on which a() is called before each read of its field.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AutoInitChecker {
   public AppContextHolder settings;
   /**
    * Read only when neither the preference nor the manifest meta-data key is present.
    */
   public AtomicBoolean fallbackEnabled;

   // A stored preference wins over the manifest meta-data, which wins over the fallback flag.
   public final boolean isAutoInitEnabled() {
      AppContextHolder holder = this.settings;
      Ha.e_2 app = holder.app;
      app.a();
      // Mode 0 opens the preferences file privately; this first lookup only asks whether the key
      // exists.
      boolean contains = ((Application) app.a).getSharedPreferences("com.google.firebase.inappmessaging", 0)
            .contains("auto_init");
      boolean enabled = true;
      if (contains) {
         Ha.e_2 prefsApp = holder.app;
         prefsApp.a();
         SharedPreferences sharedPreferences = ((Application) prefsApp.a)
               .getSharedPreferences("com.google.firebase.inappmessaging", 0);
         // Stored value wins, e.g. auto_init=false returns false. If the key vanished between the
         // two reads, the default true is returned.
         return sharedPreferences.contains("auto_init") ? sharedPreferences.getBoolean("auto_init", true) : enabled;
      }
      Ha.e_2 metaApp = holder.app;
      metaApp.a();
      Context context = (Application) metaApp.a;
      // Any missing piece here, a null PackageManager, ApplicationInfo or meta-data bundle, an
      // absent key, or a NameNotFoundException, breaks out to the fallback flag.
      metaDataCheck: {
         try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
               break metaDataCheck;
            }
            // 128 is PackageManager.GET_META_DATA, needed for applicationInfo.metaData to be
            // filled in.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo == null) {
               break metaDataCheck;
            }
            BaseBundle metaData = applicationInfo.metaData;
            if (metaData == null) {
               break metaDataCheck;
            }
            if (!metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
               break metaDataCheck;
            }
         } catch (PackageManager.NameNotFoundException notFound) {
            break metaDataCheck;
         }
         // The ApplicationInfo is fetched again for the actual read; if that second lookup fails
         // or the key is gone, enabled stays at its initial true.
         Ha.e_2 readApp = holder.app;
         readApp.a();
         Context readContext = (Application) readApp.a;
         try {
            PackageManager packageManager = readContext.getPackageManager();
            if (packageManager != null) {
               ApplicationInfo applicationInfo = packageManager.getApplicationInfo(readContext.getPackageName(), 128);
               if (applicationInfo != null) {
                  BaseBundle metaData = applicationInfo.metaData;
                  if (metaData != null
                        && metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                     // Bundle.getBoolean returns false when the key holds a non-boolean value, so
                     // such an entry disables auto-init.
                     enabled = applicationInfo.metaData.getBoolean("firebase_inapp_messaging_auto_data_collection_enabled");
                  }
               }
            }
         } catch (PackageManager.NameNotFoundException notFound) {}
         return enabled;
      }
      return this.fallbackEnabled.get();
   }
}
