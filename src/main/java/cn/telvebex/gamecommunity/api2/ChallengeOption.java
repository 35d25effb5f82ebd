package cn.telvebex.gamecommunity.api2;

/**
 * Spinner entry: shows the name, and its value is the key. Entries sort by key.
 */
public class ChallengeOption implements Comparable<ChallengeOption> {

    private final String key;
    private final String name;

    public ChallengeOption(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getValue() {
        return key;
    }

    @Override
    public int compareTo(ChallengeOption another) {
        return key.compareTo(another.key);
    }

    @Override
    public String toString() {
        return name;
    }

}
