/*
 * Works out kit cooldowns from two YAML files: Data holds each player's last use of a kit in epoch
 * milliseconds under "<uuid>.<kit>", and Kits holds the cooldown in seconds under
 * "kits.<kit>.cooldown". hasCooldown decides whether the wait is still running. getLeftTime turns
 * the remaining time into a short "1d 1h 1m 1s" style text, and getCooldownFormatted does the same
 * for a seconds value it is given.
 */
package galribex.util;

import galribex.Kay;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Cooldown {

    private Kay kay;
    
    public Cooldown(Kay kay){
        this.kay = kay;
    }
    
    public String getLeftTime(Player player, String name) {

        FileConfiguration Settings = kay.Kits.getFile();
        FileConfiguration Data = kay.Data.getFile();

        // getLong returns 0 when the key is absent, so a player with no record counts as having
        // last used the kit at the epoch.
        long Time1 = Data.getLong(player.getUniqueId() + "." + name);
        long Time2 = System.currentTimeMillis();

        long Cooldown = Settings.getLong("kits." + name + ".cooldown") * 1000;
        // Remaining whole seconds, truncated: with a 90 s cooldown used 30.5 s ago, (90000 -
        // 30500) / 1000 = 59.
        long FinalTime = ((Cooldown + Time1) - Time2) / 1000;

        long days = 0;
        long hours = 0;
        long minutes = 0;
        long seconds = FinalTime;

        // Units are peeled off largest first; for 90061 seconds this gives days 1 and 3661 left,
        // then hours 1 and 61 left, then minutes 1 and 1 second, giving "1d 1h 1m 1s".
        if (seconds > 86400) {
            days = seconds / 86400;
            seconds = seconds % 86400;
        }
        if (seconds > 3600) {
            hours = seconds / 3600;
            seconds = seconds % 3600;
        }
        if (seconds > 60) {
            minutes = seconds / 60;
            seconds = seconds % 60;
        }

        String Time = "";

        if (days > 0) {
            Time += days + "d ";
        }
        if (hours > 0) {
            Time += hours + "h ";
        }
        if (minutes > 0) {
            Time += minutes + "m ";
        }
        // Zero seconds adds nothing, so a remainder of exactly 0 returns an empty string.
        if (seconds != 0) {
            Time += seconds + "s";
        }

        return Time;
    }

    /**
     * Same unit split as getLeftTime, but on a value already in seconds rather than on one read
     * from the files.
     */
    public String getCooldownFormatted(long Time) {

        long days = 0;
        long hours = 0;
        long minutes = 0;
        long seconds = Time;

        if (seconds > 86400) {
            days = seconds / 86400;
            seconds = seconds % 86400;
        }
        if (seconds > 3600) {
            hours = seconds / 3600;
            seconds = seconds % 3600;
        }
        if (seconds > 60) {
            minutes = seconds / 60;
            seconds = seconds % 60;
        }

        String Time2 = "";

        if (days > 0) {
            Time2 += days + "d ";
        }
        if (hours > 0) {
            Time2 += hours + "h ";
        }
        if (minutes > 0) {
            Time2 += minutes + "m ";
        }
        if (seconds != 0) {
            Time2 += seconds + "s";
        }

        return Time2;
    }

    public boolean hasCooldown(Player player, String name) {
        
        // The bypass permission is checked first, so such players never touch the files.
        if(player.hasPermission("kaykit.bypass.cooldown")){
            return false;
        }
                        
        FileConfiguration Data = kay.Data.getFile();
        FileConfiguration Settings = kay.Kits.getFile();

        // Without a stored timestamp the player has never used the kit, so there is no cooldown.
        if (Data.contains(player.getUniqueId() + "." + name)) {
            
            long Time2 = System.currentTimeMillis();
            long Time1 = Data.getLong(player.getUniqueId() + "." + name);
            
            long Cooldown = Settings.getLong("kits." + name + ".cooldown") * 1000;
            long FinalTime = Time1 + Cooldown;

            // The cooldown runs while last use plus cooldown still lies in the future.
            if (FinalTime > Time2) {
                return true;
            }
            return false;
        }
        return false;
    }
}
