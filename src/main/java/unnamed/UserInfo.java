package unnamed;

/**
 * The logged-in user as the login/register API returns it (Gson model).
 */
public class UserInfo {
    public String account;
    public String email;
    public String token;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }
}
