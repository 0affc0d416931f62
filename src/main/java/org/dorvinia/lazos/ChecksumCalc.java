/*
 * Computes a file's digest with a named MessageDigest algorithm and turns it into a lowercase hex
 * string, either on the calling thread or on a new background thread. The outcome is posted
 * through one shared Handler to onSuccess or onError, which are empty here, so a subclass has to
 * override them to get results.
 */
package org.dorvinia.lazos;

import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public class ChecksumCalc {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * both callbacks run on that thread.
     */
    final Handler mHandler = new Handler();

    /**
     * Each call starts its own unpooled thread, so results of concurrent calls may arrive in any
     * order.
     */
    protected void calculateAsync(final String path, final String algorithm) {
        new Thread(new Runnable() {
            public void run() {
                calculateSum(path, algorithm);
            }
        }).start();
    }

    protected void calculateSum(final String path, final String algorithm) {
        FileInputStream fis = null;
        DigestInputStream dis = null;
        try {
            fis = new FileInputStream(new File(path));
            MessageDigest md = MessageDigest.getInstance(algorithm);
            dis = new DigestInputStream(fis, md);
            byte[] buffer = new byte[8192];
            // Reading through the DigestInputStream updates md with every 8192-byte chunk.
            while (dis.read(buffer) != -1) {
                //Empty loop to read whole file in order to update digest!
            }
            dis.close();
            byte[] mdbytes = md.digest();
            // Signum 1 keeps the value non-negative even when the first digest byte has its high
            // bit set.
            BigInteger bigInt = new BigInteger(1, mdbytes);
            final StringBuilder result = new StringBuilder(bigInt.toString(16));
            // Restore leading zeros so the hex string covers the whole digest.
            while (result.length() < mdbytes.length * 2) {
                // For example, a 16-byte MD5 digest starting with 0x0a prints as 31 hex digits, so
                // one '0' is prepended to reach 32.
                result.insert(0, '0');
            }
            //Publish result to ui thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ChecksumCalc.this.onSuccess(result.toString());
                }
            });
        } catch (final Exception e) {
            // This also catches a missing file and an unknown algorithm name.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ChecksumCalc.this.onError(e);
                }
            });
        } finally {
            // Close streams.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    //Nothing..
                }
            }
            // A failed close is ignored so it cannot turn a posted success into an error.
            if (dis != null) {
                try {
                    dis.close();
                } catch (Exception e) {
                    //Nothing..
                }
            }
        }
    }

    public void onSuccess(String result) {
        //Checksum is ready.
    }

    public void onError(Exception e) {
        //Something went wrong.
    }
}
