// Stand-in for FML's FMLCommonSetupEvent: setup fired on both sides after registration.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
