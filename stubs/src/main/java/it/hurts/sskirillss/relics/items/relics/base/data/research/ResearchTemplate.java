// Stand-in for Relics' ResearchTemplate and builder: has it stars.
package it.hurts.sskirillss.relics.items.relics.base.data.research;

public class ResearchTemplate {
    public boolean hasStars;

    public static ResearchTemplate builder() {
        return new ResearchTemplate();
    }

    public ResearchTemplate star(int index, int x, int y) {
        hasStars = true;
        return this;
    }

    public ResearchTemplate link(int from, int to) {
        return this;
    }

    public ResearchTemplate build() {
        return this;
    }
}
