/*
 * Holds one bait's settings in public fields that the constructor copies as given. Nothing checks
 * or derives them, so callers read and change the fields directly.
 */
package nf.noonefishing.Classes;

import java.util.List;

/** A bait of baits.yml. */
public class Bait {

    public String type;
    public int chanceAdd;
    public int count;
    public double price;
    public String material;
    public String name;
    public List<String> lore;

    public Bait(String type, int chanceAdd, int count, double price, String material, String name, List<String> lore) {
        this.type = type;
        this.chanceAdd = chanceAdd;
        this.count = count;
        this.price = price;
        this.material = material;
        this.name = name;
        this.lore = lore;
    }
}
