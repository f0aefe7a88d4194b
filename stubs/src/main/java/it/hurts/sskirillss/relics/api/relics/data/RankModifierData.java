// Stand-in for Relics' rank modifier data: whether a rank-gated bonus is enabled.
package it.hurts.sskirillss.relics.api.relics.data;

public class RankModifierData {
    private final String id;
    private final int rank;
    private final boolean enabled;

    RankModifierData(String id, int rank, boolean enabled) {
        this.id = id;
        this.rank = rank;
        this.enabled = enabled;
    }

    public String getId() {
        return id;
    }

    /** The rank it is declared at; -1 for an undeclared id. */
    public int getRank() {
        return rank;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
