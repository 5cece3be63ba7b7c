/*
 * Event object carrying a code, a name and a payload. DailyCheckInCallback posts it over EventBus
 * with code 3000, a null name and a new Object.
 */
package app.common;

public class WalletNameResult {
    public WalletNameResult(int code, String name,Object obj) {
        this.code = code;
        this.name = name;
        this.obj = obj;
    }

    public Object obj;
    public int code;
    public String name;

    @Override
    public String toString() {
        return "UpDateWalletNameResult{" +
                "obj=" + obj +
                ", code=" + code +
                ", name='" + name + '\'' +
                '}';
    }
}
