/*
 * Holds one parsed stored entry: its encryption flag, stored text, recorded type, element class
 * for generic containers, and type marker.
 */
package TelreTor;

public final class EncodedValue {

    //是否加密
    public final boolean isEncrypted;

    //具体的值
    public final String value;

    //保存的真实的类型
    public final Class typeClass;

    //当保存的真实类型是polymorphism时使用，指向的是泛型Class
    public final Class elementClass;

    //类型标记
    public final char type;

    public EncodedValue(String encryptFlag, char encryptType, String encodedValue, Class clazz, Class elementClass) {
        final String FLAG = "0";
        // The flag string "0" means encrypted. Any other value means plain text.
        if (encryptFlag.equals(FLAG)) {
            isEncrypted = true;
        } else {
            isEncrypted = false;
        }
        value = encodedValue;
        typeClass = clazz;
        this.elementClass = elementClass;

        type = encryptType;
    }
}
