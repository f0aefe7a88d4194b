// Stand-in for Relics' ICreativeTabContent: an item choosing the stacks it shows in the Relics creative tab.
package it.hurts.sskirillss.relics.items.misc;

public interface ICreativeTabContent {
    /** Adds this item's stacks to the constructor; an empty body keeps the item out of the tab. */
    void gatherCreativeTabContent(CreativeContentConstructor constructor);
}
