// Stand-in for the outside patron (billing) service the mod's premium check asks. It is not rebuilt:
// it holds no patrons, so every player is answered "not premium". Only test code adds a patron.
package standin;

import java.util.HashSet;
import java.util.Set;

public class PatronService {
    /** Names of the players the service counts as patrons; empty outside the tests. */
    public static final Set<String> PATRONS = new HashSet<>();

    public static boolean isPatron(String playerName) {
        return PATRONS.contains(playerName);
    }
}
