/*
 * Runs three Robolectric checks of the app's Android glue: checksum callbacks from ChecksumCalc,
 * file sharing through FileProvider, and pre-IME key handling answered through the com.tns.Runtime
 * stub. The checksum test goes through calculate, which starts the asynchronous MD5 run and then
 * pumps the main looper so that the callbacks can fire. The key test registers a JavaScript body
 * with Runtime.define before dispatching, so that callJSMethod finds it.
 */
package org.dorvinia.lazos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.core.content.FileProvider;

import com.tns.Runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.norredex.material.TextInputEditText;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LazosTest {
    /**
     * Keeps whichever callback fires. outcome stays null until one does, and calculate waits on
     * exactly that.
     */
    static class Calc extends ChecksumCalc {
        Object outcome;
        Thread thread;

        @Override
        public void onSuccess(String result) {
            outcome = result;
            thread = Thread.currentThread();
        }

        @Override
        public void onError(Exception e) {
            outcome = e;
        }
    }

    /**
     * Polls up to 500 times at 10 ms each, about five seconds, and idles the main looper on every
     * pass so that callbacks posted there can run. If neither callback fires, it returns with
     * outcome still null.
     */
    private static Calc calculate(String path) throws Exception {
        Calc calc = new Calc();
        calc.calculateAsync(path, "MD5");
        for (int i = 0; calc.outcome == null && i < 500; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return calc;
    }

    @Test
    public void checksumKeepsLeadingZeroOnLooperThreadAndReportsErrors() throws Exception {
        File file = File.createTempFile("sum", ".txt");
        Files.write(file.toPath(), "a".getBytes());
        Calc calc = calculate(file.getPath());
        // The MD5 digest of "a" starts with "0c", so a hex conversion that dropped leading zeros
        // would give 31 characters and fail here.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", calc.outcome);
        // Under Robolectric the test thread is the main looper thread, so this proves the result
        // was posted to the looper rather than delivered on a worker thread.
        assertSame(Thread.currentThread(), calc.thread);
        // A path that does not exist must reach onError as FileNotFoundException.
        assertTrue(calculate(file.getPath() + ".missing").outcome instanceof FileNotFoundException);
    }

    @Test
    public void providerSharesFilesByContentUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "shared.txt");
        Files.write(file.toPath(), "lazos".getBytes());
        // Reading the bytes back through the resolver shows that the authority resolves and that
        // the files directory is covered.
        try (InputStream in = context.getContentResolver().openInputStream(
                FileProvider.getUriForFile(context, "org.dorvinia.lazos.provider", file))) {
            assertEquals("lazos", new String(in.readAllBytes()));
        }
        // The library's R id must resolve to the app package's resource name.
        assertEquals("org.dorvinia.lazos:xml/provider_paths",
                context.getResources().getResourceName(org.norredex.nativescript_camera_plus.R.xml.provider_paths));
    }

    @Test
    public void preImeKeysAreAnsweredByJavaScript() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextInputEditText field = new TextInputEditText(activity);
        activity.setContentView(field);
        // The field must hold focus, settled by the idle, for the decor view's pre-IME dispatch to
        // reach it.
        field.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        // The body answers true only for this field and this exact event, so the assertion passes
        // only when the answer comes from the defined body.
        Runtime.define("dispatchKeyEventPreIme", (self, args) -> self == field && args[0] == key);
        assertTrue(activity.getWindow().getDecorView().dispatchKeyEventPreIme(key));
    }
}
