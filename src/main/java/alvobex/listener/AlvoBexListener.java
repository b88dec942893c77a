/*
 * Runs a lucky-head feature from Bukkit block-break, block-place and interact events. Breaking
 * stone or an oak log can, on a configured one-in-N roll, hand the player a player head built by
 * getAlvoBexItem; breaking that head once placed pays out a random prize. Heads are recognised by
 * the skull owner name that getAlvoBexItem writes and that onSkullPlace and onSkullBreak compare
 * against. onSkullBreak runs at normal priority and cancels the event for marker heads, so the
 * MONITOR drop handlers, which return on cancelled events, never roll for that same break. Prizes
 * come from the AAlvoBex drop list; paper slips whose first lore line names a reward become mobs,
 * blocks, effects, levels or console commands.
 */
package alvobex.listener;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

import alvobex.util.Utils;
import alvobex.main.AAlvoBex;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.BlockState;
import org.bukkit.block.Skull;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Cat;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Llama;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Vindicator;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.ZombieHorse;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class AlvoBexListener implements Listener {

    /**
     * Launches a celebratory firework at the given location. onSkullBreak calls it with the broken
     * head's block location, after the prize has been handed out.
     */
    public void spawnFirework(Location l) {
        // spawnEntity returns a generic Entity, so the cast holds only because the requested type
        // is FIREWORK.
        Firework f = (Firework) l.getWorld().spawnEntity(l, EntityType.FIREWORK);
        FireworkMeta fm = f.getFireworkMeta();
        // One large ball burst that flickers and trails, yellow fading to white. The builder needs
        // at least one colour before build(), which withColor supplies.
        fm.addEffect(FireworkEffect.builder().flicker(true).trail(true).with(FireworkEffect.Type.BALL_LARGE).withColor(Color.YELLOW)
                .withFade(Color.WHITE).build());
        // Power sets how long the rocket climbs before it bursts; a higher value sends it higher.
        fm.setPower(2);
        // getFireworkMeta hands back a copy, so the edited meta has no effect until it is written
        // back here.
        f.setFireworkMeta(fm);
    }

    // true only when the roll hits 0, i.e. one in the configured chance
    private boolean rollStoneChance() {
        // The configured chance must parse as a positive int. A non-numeric value throws
        // NumberFormatException, and zero or a negative value makes nextInt throw
        // IllegalArgumentException; neither is caught by the break handlers. Example: chance "100"
        // draws 0..99, and only 0 satisfies the <= 0.1 test, so the odds are 1 in 100.
        SecureRandom random = new SecureRandom();
        return random.nextInt(Integer.parseInt(AAlvoBex.getDropChance())) <= 0.1;
    }


    /**
     * Same roll as rollStoneChance and reads the same configured chance, so oak logs and stone
     * share one drop rate. A fresh SecureRandom is created on every call.
     */
    private boolean rollOakChance() {
        SecureRandom random = new SecureRandom();
        return random.nextInt(Integer.parseInt(AAlvoBex.getDropChance())) <= 0.1;
    }

    /**
     * MONITOR priority runs after all other priorities, so the isCancelled check sees the final
     * decision of other listeners, including onSkullBreak's cancellation.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onOakLogBreak(BlockBreakEvent e) {
        // Any NullPointerException inside the body is swallowed, so the break goes ahead without a
        // drop or title. Other exceptions, such as a bad chance value from parseInt, still
        // propagate.
        try {
            if (e.isCancelled()) {
                return;
            }
            // The roll is made before the material test, so a random draw happens on every
            // uncancelled break, not just on oak logs.
            if (rollOakChance() && e.getBlock().getType() == Material.OAK_LOG) {
                // getAlvoBexItem builds a new stack on each call; the clone is what Utils.giveItem
                // receives. The title reuses the head's display name as its main line.
                ItemStack item = AlvoBexListener.getAlvoBexItem().clone();
                Utils.giveItem(e.getPlayer(), item, e.getPlayer().getLocation());
                e.getPlayer().sendTitle(AAlvoBex.getAlvoBexMessage(), AAlvoBex.getDropMessage());
            }
        } catch (NullPointerException ex) {
        }
    }


    /**
     * Mirrors onOakLogBreak for STONE, with the same MONITOR priority, cancellation check and
     * swallowed NullPointerException.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onStoneBreak(BlockBreakEvent e) {
        try {
            if (e.isCancelled()) {
                return;
            }
            // As with oak logs, the roll comes first and the block type second; both must pass for
            // a drop.
            if (rollStoneChance() && e.getBlock().getType() == Material.STONE) {
                ItemStack item = AlvoBexListener.getAlvoBexItem().clone();
                Utils.giveItem(e.getPlayer(), item, e.getPlayer().getLocation());
                e.getPlayer().sendTitle(AAlvoBex.getAlvoBexMessage(), AAlvoBex.getDropMessage());
            }
        } catch (NullPointerException ex) {
        }
    }

    /**
     * Tells the player the owner name of any skull block they right-click, which shows which heads
     * carry the marker owner that onSkullPlace and onSkullBreak look for.
     */
    @EventHandler
    public void onSkullInteract(PlayerInteractEvent event) {
        // getClickedBlock is non-null for RIGHT_CLICK_BLOCK, which is why the block is only read
        // inside this test.
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            Player player = event.getPlayer();
            // Any right-clicked block reaches this line; only block states that are Skull
            // instances lead to a message.
            BlockState blockState = event.getClickedBlock().getState();

            if (blockState instanceof Skull) {
                Skull skull = (Skull) blockState;
                // Heads with no owner give null here, and that value is passed straight to
                // sendMessage.
                String owner = skull.getOwner();
                player.sendMessage(owner);
            }
        }
    }

    /**
     * Builds the lucky head from the configured texts each time it is called. The owner name set
     * here is the only marker the place and break handlers test, so changing it must be matched in
     * both.
     */
    public static ItemStack getAlvoBexItem() {
        ItemStack item = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        // The display name is the same message sent as the title's main line in the drop handlers.
        meta.setDisplayName(AAlvoBex.getAlvoBexMessage());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(AAlvoBex.getLore1Message());
        lore.add(AAlvoBex.getLore2Message());
        // The empty string adds a blank lore line, giving five lines in total with a gap between
        // the first two and the last two.
        lore.add("");
        lore.add(AAlvoBex.getLore3Message());
        lore.add(AAlvoBex.getLore4Message());
        meta.setLore(lore);
        // Sets the skull owner by plain name; placed heads keep this value, and skull.getOwner()
        // is read back from it in the other handlers.
        meta.setOwner("SampleHeadUser");
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Announces placement of a marker head to the player; no other effect follows.
     */
    @EventHandler
    public void onSkullPlace(BlockPlaceEvent e) {
        BlockState blockState = e.getBlock().getState();
        Player p = e.getPlayer();
        // && binds tighter than ||, so this reads as (not cancelled and PLAYER_HEAD) or (not
        // cancelled and PLAYER_WALL_HEAD); both floor and wall heads pass.
        if (!e.isCancelled() && blockState.getType() == Material.PLAYER_HEAD || !e.isCancelled() && blockState.getType() == Material.PLAYER_WALL_HEAD) {
            // The cast is valid because both head materials have a Skull block state.
            Skull skull = (Skull) blockState;
            final String owner = skull.getOwner();
            // The owner name is the marker set in getAlvoBexItem. Other heads have another owner
            // or none and fall through. Renaming it there needs the same change here and in
            // onSkullBreak.
            if (owner != null && owner.equals("SampleHeadUser")) {
                p.sendMessage(AAlvoBex.getPlaceMessage());
            }
        }
    }

    /**
     * Turns breaking a marker head into a prize draw. It runs at default priority, before the
     * MONITOR drop handlers, and its cancellation makes them return early.
     */
    @EventHandler
    public void onSkullBreak(BlockBreakEvent e) {
        BlockState blockState = e.getBlock().getState();
        Player p = e.getPlayer();
        // Same operator grouping as in onSkullPlace: either head material passes when the event is
        // not already cancelled.
        if (!e.isCancelled() && blockState.getType() == Material.PLAYER_HEAD || !e.isCancelled() && blockState.getType() == Material.PLAYER_WALL_HEAD) {
            Skull skull = (Skull) blockState;
            final String owner = skull.getOwner();
            if (owner != null && owner.equals("SampleHeadUser")) {
                // Cancelling stops the normal break, so the head item itself does not drop; the
                // block is then cleared by hand on the next line.
                e.setCancelled(true);
                // Without setting AIR the cancelled break would leave the head in place and it
                // could be broken again for another prize.
                e.getBlock().setType(Material.AIR);
                // Block getX/getY/getZ are integer corner coordinates, so these nine bursts of two
                // TOTEM particles sit at corners and offsets up to two blocks away. The offset
                // (1,0,0) is used twice, giving that corner four particles.
                e.getBlock().getWorld().spawnParticle(Particle.TOTEM, e.getBlock().getX(), e.getBlock().getY(), e.getBlock().getZ(), 2, 0.2, 0.2, 0.2, 0.0005);
                e.getBlock().getWorld().spawnParticle(Particle.TOTEM, e.getBlock().getX() + 1, e.getBlock().getY() + 1, e.getBlock().getZ() + 1, 2, 0.2, 0.2, 0.2, 0.0005);
                e.getBlock().getWorld().spawnParticle(Particle.TOTEM, e.getBlock().getX() + 1, e.getBlock().getY(), e.getBlock().getZ(), 2, 0.2, 0.2, 0.2, 0.0005);
                e.getBlock().getWorld().spawnParticle(Particle.TOTEM, e.getBlock().getX(), e.getBlock().getY() + 1, e.getBlock().getZ(), 2, 0.2, 0.2, 0.2, 0.0005);
                e.getBlock().getWorld().spawnParticle(Particle.TOTEM, e.getBlock().getX(), e.getBlock().getY(), e.getBlock().getZ() + 1, 2, 0.2, 0.2, 0.2, 0.0005);
                e.getBlock().getWorld().spawnParticle(Particle.TOTEM, e.getBlock().getX() + 1, e.getBlock().getY() + 2, e.getBlock().getZ() + 2, 2, 0.2, 0.2, 0.2, 0.0005);
                e.getBlock().getWorld().spawnParticle(Particle.TOTEM, e.getBlock().getX() + 1, e.getBlock().getY(), e.getBlock().getZ(), 2, 0.2, 0.2, 0.2, 0.0005);
                e.getBlock().getWorld().spawnParticle(Particle.TOTEM, e.getBlock().getX(), e.getBlock().getY() + 2, e.getBlock().getZ(), 2, 0.2, 0.2, 0.2, 0.0005);
                e.getBlock().getWorld().spawnParticle(Particle.TOTEM, e.getBlock().getX(), e.getBlock().getY(), e.getBlock().getZ() + 2, 2, 0.2, 0.2, 0.2, 0.0005);
                // Picks a uniformly random entry from the drop list with the shared static Random.
                // The list must not be empty, because nextInt(0) throws IllegalArgumentException.
                // Example: with 40 entries, nextInt(40) returns 0..39.
                final ItemStack itemStack = AAlvoBex.getDropItems().get(random.nextInt(AAlvoBex.getDropItems().size()));
                // The chosen stack is handed to the player first; the paper branches below then
                // take it back with removeItem after applying their effect.
                Utils.giveItem(p, itemStack, p.getLocation());
                // The firework and both broadcasts run for every prize, before the slip type is
                // known.
                spawnFirework(e.getBlock().getLocation());
                // The opening broadcast prefixes the player name with a formatting code, then
                // appends the configured open message.
                Bukkit.broadcastMessage("§e" + p.getName() + AAlvoBex.getOpenMessage());
                // Fills three placeholders in turn. {ITEM_NAME} is the lore list's toString,
                // upper-cased with underscores turned into spaces, so lore [abc_def] prints as
                // "[ABC DEF]" with brackets kept. Every drop item must carry lore, since this line
                // and the branches below read it.
                Bukkit.broadcastMessage(Utils.replace(Utils.replace(Utils.replace(AAlvoBex.getFindMessage(), "{PLAYER}", p.getName()), "{ITEM_NAME}", itemStack.getItemMeta().getLore().toString().toUpperCase().replace('_', ' ')), "{ITEM_AMOUNT}", String.valueOf(itemStack.getAmount())));
                // Each branch below needs a PAPER stack whose first lore line equals a fixed text,
                // formatting codes included; the first match applies its reward, removes the slip
                // and returns. Non-paper prizes, and paper matching no branch, stay with the
                // player as ordinary items. Only this branch and the CREEPER one ignore case.
                if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equalsIgnoreCase("§2§l§oVIP§8§l§o")) {
                    p.sendMessage("§aGratulacje wygrywasz range §2§lVIP §ana 1 dzień!");
                    // The console runs this command with the player's name, adding a parent group
                    // for 24 hours; the player name is inserted unquoted.
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "lp user " + p.getName() + " parent addtemp vip 24h");
                    // removeItem takes back only the paper
                    // slip handed out above.
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equalsIgnoreCase("§a§l§oCREEPER§8§l§o")) {
                    // Mob branches spawn at the player's own location. The typed locals only hold
                    // the cast result and are not used afterwards.
                    Creeper entity = (Creeper) p.getWorld().spawnEntity(p.getLocation(), EntityType.CREEPER);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§6§l§oMAGMA§8§l§o")) {
                    MagmaCube entity = (MagmaCube) p.getWorld().spawnEntity(p.getLocation(), EntityType.MAGMA_CUBE);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§6§l§oSLIME§8§l§o")) {
                    Slime entity = (Slime) p.getWorld().spawnEntity(p.getLocation(), EntityType.SLIME);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§c§l§oGIANT§8§l§o")) {
                    Giant entity = (Giant) p.getWorld().spawnEntity(p.getLocation(), EntityType.GIANT);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§c§l§oWITCH§8§l§o")) {
                    Witch entity = (Witch) p.getWorld().spawnEntity(p.getLocation(), EntityType.WITCH);
                    // The WITCH slip spawns a bat along with the witch.
                    Bat otherEntity = (Bat) p.getWorld().spawnEntity(p.getLocation(), EntityType.BAT);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§6§l§oCOWS§8§l§o")) {
                    // The COWS, PIGS, CHICKENS, BLAZES and COLLECTOR slips each spawn two mobs of
                    // one type at the same spot.
                    Cow entity = (Cow) p.getWorld().spawnEntity(p.getLocation(), EntityType.COW);
                    Cow otherEntity = (Cow) p.getWorld().spawnEntity(p.getLocation(), EntityType.COW);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§d§l§oPIGS§8§l§o")) {
                    Pig entity = (Pig) p.getWorld().spawnEntity(p.getLocation(), EntityType.PIG);
                    Pig otherEntity = (Pig) p.getWorld().spawnEntity(p.getLocation(), EntityType.PIG);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§f§l§oCHICKENS§8§l§o")) {
                    Chicken entity = (Chicken) p.getWorld().spawnEntity(p.getLocation(), EntityType.CHICKEN);
                    Chicken otherEntity = (Chicken) p.getWorld().spawnEntity(p.getLocation(), EntityType.CHICKEN);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§e§l§oBLAZES§8§l§o")) {
                    Blaze entity = (Blaze) p.getWorld().spawnEntity(p.getLocation(), EntityType.BLAZE);
                    Blaze otherEntity = (Blaze) p.getWorld().spawnEntity(p.getLocation(), EntityType.BLAZE);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§f§l§oWOLF§8§l§o")) {
                    Wolf entity = (Wolf) p.getWorld().spawnEntity(p.getLocation(), EntityType.WOLF);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§d§l§oCAT§8§l§o")) {
                    Cat entity = (Cat) p.getWorld().spawnEntity(p.getLocation(), EntityType.CAT);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§6§l§oOCELOT§8§l§o")) {
                    Ocelot entity = (Ocelot) p.getWorld().spawnEntity(p.getLocation(), EntityType.OCELOT);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§6§l§oRABBIT§8§l§o")) {
                    Rabbit entity = (Rabbit) p.getWorld().spawnEntity(p.getLocation(), EntityType.RABBIT);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§6§l§oVILLAGER§8§l§o")) {
                    Villager entity = (Villager) p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§6§l§oCOLLECTOR§8§l§o")) {
                    Vindicator entity = (Vindicator) p.getWorld().spawnEntity(p.getLocation(), EntityType.VINDICATOR);
                    Vindicator otherEntity = (Vindicator) p.getWorld().spawnEntity(p.getLocation(), EntityType.VINDICATOR);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§6§l§oHORSE§8§l§o")) {
                    Horse entity = (Horse) p.getWorld().spawnEntity(p.getLocation(), EntityType.HORSE);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§6§l§oZOMBIE HORSE§8§l§o")) {
                    ZombieHorse entity = (ZombieHorse) p.getWorld().spawnEntity(p.getLocation(), EntityType.ZOMBIE_HORSE);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§6§l§oLAMA§8§l§o")) {
                    Llama entity = (Llama) p.getWorld().spawnEntity(p.getLocation(), EntityType.LLAMA);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§4§l§oLAVA§8§l§o")) {
                    // Block branches replace the block at the player's feet, whatever it was, with
                    // the given material, so lava or water here surrounds the player directly.
                    p.getLocation().getBlock().setType(Material.LAVA);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§b§l§oWATER§8§l§o")) {
                    p.getLocation().getBlock().setType(Material.WATER);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§b§l§oENDERCHEST§8§l§o")) {
                    p.getLocation().getBlock().setType(Material.ENDER_CHEST);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§0§l§oOBSYDIAN§8§l§o")) {
                    p.getLocation().getBlock().setType(Material.OBSIDIAN);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§7§l§oSHULKER§8§l§o")) {
                    // The SHULKER slip always places a yellow shulker box.
                    p.getLocation().getBlock().setType(Material.YELLOW_SHULKER_BOX);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§b§l§oWEB§8§l§o")) {
                    p.getLocation().getBlock().setType(Material.COBWEB);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§a§l§oZESTAW-VIP§8§l§o")) {
                    // Kit, item and currency slips run a console command carrying the player's
                    // name; the result depends on whatever command handler the server has
                    // registered for it.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "ekit vip " + p.getName());
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§b§l§oZESTAW-SUPERVIP§8§l§o")) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "ekit supervip " + p.getName());
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§7§l§oZESTAW-GRACZA§8§l§o")) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "ekit gracz " + p.getName());
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§7§l§oSPAWNER§8§l§o")) {
                    p.getLocation().getBlock().setType(Material.SPAWNER);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§e§l§oPLECAK-ODRZUTOWY§8§l§o")) {
                    // Jetpack and shield slips each pass the player name as the last argument of a
                    // give command.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "jetpack give " + p.getName());
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§c§l§oTARCZA-NETHERYT§8§l§o")) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tarczanetheryt give " + p.getName());
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§b§l§oTARCZA-DIAMENT§8§l§o")) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tarczadiament give " + p.getName());
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§a§l§oTARCZA-SZMARAGD§8§l§o")) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tarczaszmaragd give " + p.getName());
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§e§l§o100-MONET§8§l§o")) {
                    // The coin slips differ only in the amount appended after the player name:
                    // 100, 200, 50 or 10.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "monety give " + p.getName() + " 100");
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§e§l§o200-MONET§8§l§o")) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "monety give " + p.getName() + " 200");
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§e§l§o50-MONET§8§l§o")) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "monety give " + p.getName() + " 50");
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§e§l§o10-MONET§8§l§o")) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "monety give " + p.getName() + " 10");
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§9§l§oENCHANT§8§l§o")) {
                    p.getLocation().getBlock().setType(Material.ENCHANTING_TABLE);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§9§l§oLEVITATION§8§l§o")) {
                    // Effect branches build PotionEffect(type, duration in ticks, amplifier,
                    // ambient=false). At 20 ticks a second, 151 ticks is about 7.5 s; amplifier 1
                    // is level II because amplifiers start at 0.
                    p.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 151, 1, false));
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§9§l§oBAD-OMEN§8§l§o")) {
                    // BAD-OMEN lasts 551 ticks (about 27.5 s) and BAD-OMEN2 lasts 951 ticks (about
                    // 47.5 s), both at amplifier 1.
                    p.addPotionEffect(new PotionEffect(PotionEffectType.BAD_OMEN, 551, 1, false));
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§c§l§oBAD-OMEN2§8§l§o")) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.BAD_OMEN, 951, 1, false));
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§f§l§oGLOWED§8§l§o")) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 551, 1, false));
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§e§l§oMINER§8§l§o")) {
                    // MINER and JUMPER use amplifier 2, which is level III, for 551 ticks.
                    p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 551, 2, false));
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§2§l§oHUNGER§8§l§o")) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 251, 1, false));
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§c§l§oNAUSEA§8§l§o")) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 251, 1, false));
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§c§l§oJUMPER§8§l§o")) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 551, 2, false));
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§c§l§oSLOW§8§l§o")) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 251, 1, false));
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§c§l§oWITHER§8§l§o")) {
                    // The WITHER slip spawns a wither boss at the player and also poisons the
                    // player for 111 ticks (about 5.5 s).
                    Wither entity = (Wither) p.getWorld().spawnEntity(p.getLocation(), EntityType.WITHER);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 111, 1, false));
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§c§l§oEFFECT-WITHER§8§l§o")) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 111, 1, false));
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§c§l§oINVISIBILITY§8§l§o")) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 311, 1, false));
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§c§l§oNIGHT-VISION§8§l§o")) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 611, 1, false));
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§c§l§oSLOW-FALLING§8§l§o")) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, 411, 1, false));
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§a§l§o5000-DOLLARS§8§l§o")) {
                    // The dollar slips pass an amount of 5000, 15000, 25000, 35000 or 45000 to the
                    // same eco give command.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco give " + p.getName() + " 5000");
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§a§l§o15000-DOLLARS§8§l§o")) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco give " + p.getName() + " 15000");
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§a§l§o25000-DOLLARS§8§l§o")) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco give " + p.getName() + " 25000");
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§a§l§o35000-DOLLARS§8§l§o")) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco give " + p.getName() + " 35000");
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§a§l§o45000-DOLLARS§8§l§o")) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "eco give " + p.getName() + " 45000");
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§b§l§oSTONIARKA-DIAMENTOWA§8§l§o")) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "stoniarkidiamentowegive " + p.getName());
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§b§l§o+20LVL§8§l§o")) {
                    // The level slips add 20, 10, 30 or 45 whole experience levels on top of the
                    // player's current level.
                    p.giveExpLevels(20);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§b§l§o+10LVL§8§l§o")) {
                    p.giveExpLevels(10);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§b§l§o+30LVL§8§l§o")) {
                    p.giveExpLevels(30);
                    p.getInventory().removeItem(itemStack);
                    return;
                } else if (itemStack.getType() == Material.PAPER && itemStack.getItemMeta().getLore().get(0).equals("§b§l§o+45LVL§8§l§o")) {
                    p.giveExpLevels(45);
                    p.getInventory().removeItem(itemStack);
                    return;
                }
            }
        }
    }
    /**
     * Shared across all instances and used only for prize selection in onSkullBreak; the drop
     * rolls use a new SecureRandom each time instead.
     */
    private static Random random = new Random();
}
