/*
 * Declares Dagger bindings for the QQ account screen: the activity's Intent, the account,
 * with_card and memberExtId values read from its extras, and the activity and
 * ShowQQAccountPresenter bound to the ShowQQAccountContract interfaces.
 */
package com.syverex.la.main.modules.register.di;

import android.content.Intent;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.register.ShowQQAccountActivity;
import com.syverex.la.main.modules.register.ShowQQAccountContract;
import com.syverex.la.main.modules.register.ShowQQAccountPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ShowQQAccountModule {

  @ActivityScope @Provides public static Intent provideIntent(ShowQQAccountActivity activity) {
    return activity.getIntent();
  }

  @ActivityScope @Provides @Named("account") public static String provideAccount(Intent intent) {
    return intent.getStringExtra("account");
  }

  /**
   * Falls back to false when the intent has no "with_card" extra, so this value never fails the
   * way the two String extras can.
   */
  @ActivityScope @Provides @Named("with_card") public static boolean provideWithCard(Intent intent) {
    return intent.getBooleanExtra("with_card", false);
  }

  @ActivityScope @Provides @Named("memberExtId") public static String provideMemberExtId(Intent intent){
    return intent.getStringExtra("memberExtId");
  }

  @ActivityScope @Provides public ShowQQAccountContract.Presenter providePresenter(ShowQQAccountPresenter presenter) {
    return presenter;
  }

  @ActivityScope @Provides public ShowQQAccountContract.ShowQQAccountView provideView(ShowQQAccountActivity view) {
    return view;
  }
}
