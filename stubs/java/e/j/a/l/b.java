package e.j.a.l;

/**
 * Stand-in for a vendor push SDK that no registry here serves: the type the push SDK's receiver
 * for this vendor extends or reads, with the members it uses.
 * (OPPO/HeyTap push's command message, under its obfuscated name: e() command, f() code, g() params.)
 */
public class b {
    private final int command;
    private final int code;
    private final String params;

    public b(int command, int code, String params) {
        this.command = command;
        this.code = code;
        this.params = params;
    }

    public int e() {
        return command;
    }

    public int f() {
        return code;
    }

    public String g() {
        return params;
    }
}
