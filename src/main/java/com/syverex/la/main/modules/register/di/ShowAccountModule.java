/*
 * Declares Dagger bindings for the account screen: the activity's Intent, the account and
 * with_card values read from its extras, and the activity and ShowAccountPresenter bound to the
 * ShowAccountContract interfaces.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.register.ShowAccountActivity;
import com.syverex.la.main.modules.register.ShowAccountContract;
import com.syverex.la.main.modules.register.ShowAccountPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ShowAccountModule {

  @ActivityScope @Provides public static Intent provideIntent(ShowAccountActivity activity) {
    return activity.getIntent();
  }

  @ActivityScope @Provides @Named("account") public static String provideAccount(Intent intent) {
    return intent.getStringExtra("account");
  }

  /**
   * getBooleanExtra falls back to false, so an intent without "with_card" yields false rather than
   * failing, unlike the account string.
   */
  @ActivityScope @Provides @Named("with_card") public static boolean provideWithCard(Intent intent) {
    return intent.getBooleanExtra("with_card", false);
  }

  @ActivityScope @Provides public ShowAccountContract.Presenter providePresenter(ShowAccountPresenter presenter) {
    return presenter;
  }

  @ActivityScope @Provides public ShowAccountContract.View2 provideView(ShowAccountActivity view) {
    return view;
  }
}
