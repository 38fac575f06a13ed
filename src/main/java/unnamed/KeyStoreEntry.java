package unnamed;

/**
 * One signing key: the keystore file, its password, the key alias and the key's password. The
 * keystore path is the row's primary key in table TbSign.
 */
public class KeyStoreEntry {

    public String path;
    public String storePassword;
    public String alias;
    public String keyPassword;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStorePassword() {
        return storePassword;
    }

    public void setStorePassword(String storePassword) {
        this.storePassword = storePassword;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getKeyPassword() {
        return keyPassword;
    }

    public void setKeyPassword(String keyPassword) {
        this.keyPassword = keyPassword;
    }
}
