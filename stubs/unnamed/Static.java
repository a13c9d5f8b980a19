// Stand-in for the outside runtime's class registry (not served anywhere): static initialisers
// call regClass(id) before cinitclone(); it records the class number registered last.
package unnamed;

public final class Static {
    static int lastRegistered;

    public static void regClass(int id) {
        lastRegistered = id;
    }
}
