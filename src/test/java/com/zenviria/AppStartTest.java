package com.zenviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenviria.testing.AppScreens;
import com.zenviria.testing.AppUnderTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The app's start, as the README's start command runs it: the stand-in server, then the
 * manifest's launcher activity through the manifest's Application, following the screens it opens.
 * Prints the texts on the screen it reaches and writes target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppUnderTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppUnderTest.stopServer();
    }

    @After
    public void forgetSdk() throws Exception {
        AppUnderTest.forgetSdk();
    }

    @Test
    public void aNewInstallOpensTheStartupScreen() throws Exception {
        Activity screen = AppScreens.launch(AppScreens.launcherIntent());

        List<String> texts = AppScreens.visibleTexts(screen);
        File png = AppScreens.writePng(screen, new File("target/screens/start.png"));
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        System.out.println("Picture: " + png.getAbsolutePath());

        assertEquals("com.zenviria.presentation.login_signup.AuthorizationActivity", screen.getClass().getName());
        Fragment shown = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.main_frag);
        assertEquals("com.zenviria.presentation.login_signup.StartupScreenFragment", shown.getClass().getName());
        assertTrue(texts.contains(screen.getString(R.string.sign_up_with_email)));
        assertTrue(texts.contains(screen.getString(R.string.already_have_account)));
    }
}
