/*
 * Contract for string encryption keyed by an entity name, with an availability check.
 */
package VelneRia;

/**
 * 描述：抽象加密库对外暴露的方法
 */
public interface Encryptor {
    String encrypt(String entity, String data) throws Exception;
    String decrypt(String entity, String data) throws Exception;
    boolean init();
}
