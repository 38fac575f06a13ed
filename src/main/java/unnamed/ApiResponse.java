package unnamed;

/**
 * Server envelope {code, msg, result}. Code 200 means success; 103 means not logged in.
 */
public class ApiResponse<T> {
    public static final int CODE_SUCCESS = 200;

    public int code;
    public String msg;
    public T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public boolean success() {
        return code == CODE_SUCCESS;
    }

    @Override
    public String toString() {
        return "ApiResponse{code=" + code + ", msg='" + msg + "', result=" + result + "}";
    }
}
