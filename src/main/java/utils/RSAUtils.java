/*
 * Loads an RSA public key from Base64 X.509 text and encrypts one block with it.
 */
package utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    /** X.509 公钥（Base64，可含换行） */
    public static PublicKey loadPublicKey(String publicKey) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
    }

    /** Android 上 "RSA" 即 RSA/ECB/NoPadding：同一明文得到同一密文 */
    public static byte[] encryptData(byte[] data, PublicKey publicKey) throws Exception {
        // With NoPadding, the input can be at most the modulus length in bytes (256 for a 2048-bit
        // key), and doFinal throws otherwise.
        Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
