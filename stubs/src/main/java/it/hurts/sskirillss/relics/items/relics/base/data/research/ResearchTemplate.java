// Stand-in for Relics' ResearchTemplate: the star puzzle solved in the relic screen to research an ability.
package it.hurts.sskirillss.relics.items.relics.base.data.research;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResearchTemplate {
    public record Star(int index, int x, int y) {
    }

    public record Link(int from, int to) {
    }

    private final Map<Integer, Star> stars;
    private final List<Link> links;

    private ResearchTemplate(Map<Integer, Star> stars, List<Link> links) {
        this.stars = Collections.unmodifiableMap(stars);
        this.links = List.copyOf(links);
    }

    public static ResearchTemplateBuilder builder() {
        return new ResearchTemplateBuilder();
    }

    public Map<Integer, Star> getStars() {
        return stars;
    }

    public List<Link> getLinks() {
        return links;
    }

    public static class ResearchTemplateBuilder {
        private final Map<Integer, Star> stars = new LinkedHashMap<>();
        private final List<Link> links = new ArrayList<>();

        public ResearchTemplateBuilder star(int index, int x, int y) {
            stars.put(index, new Star(index, x, y));
            return this;
        }

        public ResearchTemplateBuilder link(int from, int to) {
            links.add(new Link(from, to));
            return this;
        }

        public ResearchTemplate build() {
            return new ResearchTemplate(new LinkedHashMap<>(stars), links);
        }
    }
}
