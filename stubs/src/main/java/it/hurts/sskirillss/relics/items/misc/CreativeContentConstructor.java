// Stand-in for Relics' CreativeContentConstructor (no item adds to it).
package it.hurts.sskirillss.relics.items.misc;

public class CreativeContentConstructor {
}
