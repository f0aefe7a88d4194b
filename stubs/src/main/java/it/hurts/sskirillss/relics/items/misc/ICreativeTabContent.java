// Stand-in for Relics' ICreativeTabContent.
package it.hurts.sskirillss.relics.items.misc;

public interface ICreativeTabContent {
    void gatherCreativeTabContent(CreativeContentConstructor constructor);
}
