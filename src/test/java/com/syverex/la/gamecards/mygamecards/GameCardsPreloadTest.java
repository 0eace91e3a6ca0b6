package com.syverex.la.gamecards.mygamecards;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.syverex.la.WithServer;
import com.syverex.la.framework.env.EnvManager;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.syverex.la.main.modules.login.LoginManager;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An app start with a member signed in loads the pictures of the member's game cards ahead. */
@RunWith(RobolectricTestRunner.class)
public class GameCardsPreloadTest extends WithServer {

    @After
    public void logOut() {
        UserSession.getInstance().logout(false);
    }

    @Test
    public void aStartWithAMemberSignedInCachesTheMembersCardPictures() throws Exception {
        // no card picture cached by earlier tests of this JVM (Glide's cache is one per process)
        Thread clear = new Thread(() -> Glide.get(RuntimeEnvironment.getApplication()).clearDiskCache());
        clear.start();
        clear.join();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "6b0e3f8a2d9c4175");
        assertTrue(new LoginManager().login("demo01", PasswordEncryptor.encrypt("123456")).success());
        // the app starts again with demo01 still signed in (as the system starts its process)
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        // demo01 owns card 6101: its picture is then in the image cache, no download needed
        String picture = EnvManager.getEnv().getImageBaseUrl() + "static/cards/6101.png";
        File cached = null;
        long end = System.currentTimeMillis() + 10000;
        while (cached == null && System.currentTimeMillis() < end) {
            FutureTarget<File> lookUp = Glide.with(app).downloadOnly().load(picture)
                    .apply(new RequestOptions().onlyRetrieveFromCache(true)).submit();
            while (!lookUp.isDone() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            if (!lookUp.isDone()) {
                break;
            }
            try {
                cached = lookUp.get();
            } catch (java.util.concurrent.ExecutionException notYet) {
                Thread.sleep(100);
            }
        }
        assertNotNull("the card picture was not loaded ahead", cached);
    }
}
