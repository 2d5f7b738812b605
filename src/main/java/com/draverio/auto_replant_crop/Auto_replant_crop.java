package com.draverio.auto_replant_crop;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(Auto_replant_crop.MODID)
public class Auto_replant_crop {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "auto_replant_crop";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The handler reads Config's static fields. Until the first config load, enabled is false, so
     * every break passes through untouched.
     */
    public Auto_replant_crop() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        MinecraftForge.EVENT_BUS.register(new AutoReplantHandler());
        LOGGER.debug("Auto Replant Crop initialized");
    }
}
