package unnamed;

/**
 * An APK protection ("加固") product and the entries inside an APK that give it away.
 * ProtectList holds the known products as a JSON array.
 */
public class ProtectRule {

    public static String ProtectList = "["
            + "{\"name\":\"360加固\",\"sign\":[\"assets/libjiagu.so\",\"assets/libjiagu_x86.so\",\"assets/libjiagu_a64.so\"]},"
            + "{\"name\":\"腾讯乐固\",\"sign\":[\"lib/armeabi/libshella.so\",\"assets/libshellx.so\",\"lib/armeabi/libshell.so\"]},"
            + "{\"name\":\"梆梆加固\",\"sign\":[\"assets/secData0.jar\",\"lib/armeabi/libSecShell.so\",\"lib/armeabi/libsecexe.so\"]},"
            + "{\"name\":\"爱加密\",\"sign\":[\"assets/ijiami.dat\",\"assets/ijiami.ajm\",\"lib/armeabi/libexec.so\"]},"
            + "{\"name\":\"百度加固\",\"sign\":[\"lib/armeabi/libbaiduprotect.so\",\"assets/baiduprotect.jar\"]},"
            + "{\"name\":\"网易易盾\",\"sign\":[\"lib/armeabi/libnesec.so\"]}"
            + "]";

    public String name;
    public String[] sign;

    public String getName() {
        return name;
    }

    public String[] getSign() {
        return sign;
    }
}
