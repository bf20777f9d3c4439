/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.serverSide.crypt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Cipher;

/** Encrypts data for the web pages with an RSA key pair made at start; null stays null. */
public final class RSACipher {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final KeyPair KEY_PAIR = createKeyPair();

    private RSACipher() {
    }

    private static KeyPair createKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encryptDataForWeb(String data) {
        return data == null ? null
                : Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, KEY_PAIR.getPublic(), data.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decryptWebRequestData(String data) {
        return data == null ? null
                : new String(run(Cipher.DECRYPT_MODE, KEY_PAIR.getPrivate(), Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, Key key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
