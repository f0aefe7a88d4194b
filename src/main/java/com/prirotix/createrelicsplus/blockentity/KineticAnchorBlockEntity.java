package com.prirotix.createrelicsplus.blockentity;

import com.simibubi.create.content.kinetics.motor.CreativeMotorBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A creative motor that runs for a limited number of ticks at a set speed and then removes its own
 * block.
 */
public class KineticAnchorBlockEntity extends CreativeMotorBlockEntity {

    private static final Logger LOGGER = LogManager.getLogger("CreateRelics+ Anchor");

    // Значения по умолчанию, перезаписываются через setupUpgradedStats
    public int ticksLeft = 20;
    public float targetSpeed = 64.0f;
    private boolean isStopping = false;

    public KineticAnchorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    // Задает скорость и время работы якоря
    public void setupUpgradedStats(float speed, int ticks) {
        this.targetSpeed = speed;
        this.ticksLeft = ticks;
    }

    @Override
    public float getGeneratedSpeed() {
        // Если таймер работает, генерируем нашу 'targetSpeed'
        return isStopping ? 0f : targetSpeed;
    }

    @Override
    public float calculateAddedStressCapacity() {
        // While running it supplies a stress capacity of one million, so in practice it does not
        // overstress; once stopping begins it supplies nothing.
        return isStopping ? 0 : 1000000;
    }

    @Override
    public float calculateStressApplied() {
        // Сам якорь без шестеренок и осей не нагружает сам себя
        return 0;
    }

    @Override
    public void tick() {
        super.tick();

        // Только на серверной стороне
        if (this.level == null || this.level.isClientSide) return;

        if (ticksLeft > 0) {
            ticksLeft--;

            // The isStopping flag makes the shutdown run only once, even if the countdown is
            // somehow reset to 0 again.
            if (ticksLeft == 0 && !isStopping) {
                isStopping = true;

                // 1. Обнуляем скорость перед тем, как переподключаться
                this.setSpeed(0f);

                // 2. Говорим Create обновить сеть
                // attachKinetics() прицепит наш блок обратно к кинетической сети с новым (нулевым) вращением
                this.attachKinetics();

                // 3. Обновляем клиента
                this.sendData();

                // 4. Теперь ломаем блок
                this.level.removeBlock(this.worldPosition, false);
            }
        }
    }
}
