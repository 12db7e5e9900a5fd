package e.j.a.l;

/**
 * Stand-in for a vendor push SDK that no registry here serves: the type the push SDK's receiver
 * for this vendor extends or reads, with the members it uses.
 * (OPPO/HeyTap push's pass-through message, under its obfuscated name; e() is its content.)
 */
public class h_2 {
    private final String content;

    public h_2(String content) {
        this.content = content;
    }

    public String e() {
        return content;
    }
}
