/*
 * Encrypts and decrypts byte arrays with DES under one fixed key held in the class, and converts
 * between bytes and upper-case hex text. encrypt and decrypt rebuild the same key on every call,
 * so output from encrypt can be fed back to decrypt. Each failure is printed and becomes a null
 * result instead of an exception.
 */
package cn.telvebex.gamecommunity.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CryptoUtil {

    private static final String PASSWORD_CRYPT_KEY = "gcLocal8";
    private static final String DES = "DES";

    public static byte[] hexToBytes(String HexString) {
        // Each byte takes two hex digits, so an odd trailing character is ignored.
        int len = HexString.length() / 2;
        byte[] ret = new byte[len];
        char[] tmp = HexString.toCharArray();
        // For example, "1F" gives 1 << 4 | 15 = 31; digits must be upper case to be found in the
        // lookup string.
        for (int i = 0; i < len; i++)
            ret[i] = (byte) ((byte) "0123456789ABCDEF".indexOf(tmp[i * 2]) << 4 | (byte) "0123456789ABCDEF"
                    .indexOf(tmp[i * 2 + 1]));
        return ret;
    }

    /**
     * 返回加密结果，出错时返回 null。
     */
    public static byte[] encrypt(byte[] clearText) {
        SecureRandom sr = new SecureRandom();
        byte[] rawKeyData = null;
        byte[] encryptedData = null;
        try {
            // getBytes uses the platform default charset, and DESKeySpec reads only the first 8
            // bytes.
            rawKeyData = CryptoUtil.PASSWORD_CRYPT_KEY.getBytes();
            DESKeySpec dks = new DESKeySpec(rawKeyData);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(CryptoUtil.DES);
            SecretKey key = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance(CryptoUtil.DES);
            cipher.init(Cipher.ENCRYPT_MODE, key, sr);
            encryptedData = cipher.doFinal(clearText);
        } catch (Exception e) {
            // Any failure, including key or cipher setup, leaves encryptedData null.
            e.printStackTrace();
        }
        return encryptedData;
    }

    /**
     * 返回解密结果，出错时返回 null。
     */
    public static byte[] decrypt(byte[] encryptData) {
        SecureRandom sr = new SecureRandom();
        byte[] rawKeyData = null;
        byte[] clearText = null;
        try {
            rawKeyData = CryptoUtil.PASSWORD_CRYPT_KEY.getBytes();
            DESKeySpec dks = new DESKeySpec(rawKeyData);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(CryptoUtil.DES);
            SecretKey key = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance(CryptoUtil.DES);
            cipher.init(Cipher.DECRYPT_MODE, key, sr);

            // The input must come from encrypt, since both methods build the same key the same
            // way.
            clearText = cipher.doFinal(encryptData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clearText;
    }

    public static String encryptToHex(byte[] clearText) {
        String ret = null;
        if (clearText != null) {
            try {
                // If encrypt returns null, bytesToHex throws on it and the catch below leaves the
                // result null.
                ret = bytesToHex(CryptoUtil.encrypt(clearText));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Expects raw ciphertext; hex from encryptToHex must go through hexToBytes first.
     */
    public static String decryptToString(byte[] encryptData) {
        String ret = null;
        if (encryptData != null) {
            try {
                byte[] temp = CryptoUtil.decrypt(encryptData);
                // A null from decrypt makes this constructor throw, which is caught below, so the
                // result is null.
                ret = new String(temp, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static String bytesToHex(byte bytes[]) {
        StringBuffer retString = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns negative bytes into 0 to 255: -1 becomes 255, printed as FF.
            String hexString = Integer.toHexString(0xFF & bytes[i]);
            // Pads single digits, so 10 becomes 0A and every byte gives exactly two characters.
            if (hexString.length() < 2)
                retString.append(0);
            retString.append(hexString.toUpperCase());
        }
        return retString.toString();
    }
}
