/*
 * Holds one catchable fish. The constructor sets its item and catch fields, and the setters fill
 * everything else after construction. Weather, time, height and difficulty each pair a value with
 * its own check flag. These are set separately and nothing here ties them together, so a value can
 * be set while its flag stays false. The commands and regions lists start empty rather than null.
 */
package nf.noonefishing.Classes;

import java.util.ArrayList;
import java.util.List;

/** A fish of drops.yml. Time, weather and difficulty are "" and the Y range 0 to 0 where not set. */
public class Fish {

    public String itemname;
    public List<String> lore;
    public double minweight;
    public double maxweight;
    public List<String> biome;
    public String material;
    public String rarity;
    public boolean glow;
    public boolean shiny;
    public boolean hideenchants;
    public List<String> enchants;
    public String texture;
    public double price;
    public int customModelData;
    private String weather = "";
    public boolean checkWeather;
    private String time = "";
    public boolean checkTime;
    /**
     * Nothing keeps minY at or below maxY, so setting only minY to -10 leaves the range -10 to 0.
     */
    private int minY;
    private int maxY;
    public boolean checkYPos;
    private String difficulty = "";
    public boolean checkDifficulty;
    public int ccp;
    public boolean CustomCompetitionPoint;
    public boolean fishDiaryHide;
    /**
     * Starts empty so that a fish never given commands holds an empty list, not null; setCommands
     * replaces it with the caller's own list and does not copy it.
     */
    public List<String> commands = new ArrayList<>();
    public List<String> regions = new ArrayList<>();

    /**
     * Sets only the item and catch fields. Texture stays null, price, customModelData and ccp stay
     * 0, and every flag stays false until its setter runs.
     */
    public Fish(String itemname, List<String> lore, double minweight, double maxweight, List<String> biome, String material,
                String rarity, boolean glow, boolean shiny, boolean hideenchants, List<String> enchants) {
        this.itemname = itemname;
        this.lore = lore;
        this.minweight = minweight;
        this.maxweight = maxweight;
        this.biome = biome;
        this.material = material;
        this.rarity = rarity;
        this.glow = glow;
        this.shiny = shiny;
        this.hideenchants = hideenchants;
        this.enchants = enchants;
    }

    public String getTime() { return time; }
    public String getWeather() { return weather; }
    public String getDifficulty() { return difficulty; }
    public int getMinY() { return minY; }
    public int getMaxY() { return maxY; }

    public void setTexture(String texture) { this.texture = texture; }
    public void setPrice(double price) { this.price = price; }
    public void setCustomModelData(int customModelData) { this.customModelData = customModelData; }
    public void setWeather(String weather) { this.weather = weather; }
    public void setCheckWeather(boolean checkWeather) { this.checkWeather = checkWeather; }
    public void setTime(String time) { this.time = time; }
    public void setCheckTime(boolean checkTime) { this.checkTime = checkTime; }
    public void setMinY(int minY) { this.minY = minY; }
    public void setMaxY(int maxY) { this.maxY = maxY; }
    public void setCheckYPos(boolean checkYPos) { this.checkYPos = checkYPos; }
    public void setDifficulty(String difficulty) { this.difficulty = difficulty; }
    public void setCheckDifficulty(boolean checkDifficulty) { this.checkDifficulty = checkDifficulty; }
    public void setCCP(int ccp) { this.ccp = ccp; }
    /**
     * Writes the capitalised flag, a separate field from the ccp number that setCCP writes.
     */
    public void setCustomCompetitionPoint(boolean customCompetitionPoint) { CustomCompetitionPoint = customCompetitionPoint; }
    public void setFishDiaryHide(boolean fishDiaryHide) { this.fishDiaryHide = fishDiaryHide; }
    public void setCommands(List<String> commands) { this.commands = commands; }
    public void setRegions(List<String> regions) { this.regions = regions; }
}
