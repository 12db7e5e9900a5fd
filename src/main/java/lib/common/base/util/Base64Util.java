package lib.common.base.util;

/**
 * The decoder that UploadImageUtil.uploadAsync runs on its hidden key fields. Those keys are hidden
 * in the code and are not decoded: this decodes nothing and throws. The upload that the app uses
 * (UploadImageUtil.uploadImage) takes the keys that the config API issues.
 */
public final class Base64Util {
    private Base64Util() {
    }

    public static byte[] decode(String text, int flags) {
        throw new UnsupportedOperationException("the hidden keys in the code are not decoded");
    }
}
