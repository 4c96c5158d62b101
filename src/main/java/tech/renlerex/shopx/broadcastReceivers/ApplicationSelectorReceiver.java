/*
 * Receives a share-target choice and reports the chosen app to the contacts dialog. Every extra is
 * cast to ComponentName and its package name passed to trackShareChannel; an extra of another type
 * or a failure is printed and skipped without stopping the remaining keys.
 */
package tech.renlerex.shopx.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import java.util.Objects;

import tech.renlerex.shopx.ui.jalrotia.ContactsActivity;

public class ApplicationSelectorReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    BaseBundle extras = intent.getExtras();
    // Throws NullPointerException when the intent carries no extras.
    Objects.requireNonNull(extras);
    for (String key : extras.keySet()) {
      try {

        ComponentName componentName = (ComponentName) intent.getExtras().get(key);
        context.getPackageManager();
        ContactsActivity.Companion.getDialog().trackShareChannel(componentName.getPackageName());
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }
}
