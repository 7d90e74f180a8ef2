/*
 * Reads a level's enemy scenario from a resource and hands out enemy types one at a time. The
 * resource holds a group count N followed by N groups of three ints, each group giving how many
 * enemies of types 1, 2 and 3 to send. load() must run before nextEnemy(); loading again resets
 * the cursor.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Class given a FileName reads from that file how many enemies
 * of each type come, in what order.
 */
public class Loader {

    private String filename;


    private DataInputStream in;
    private int[] scenario;
    private int length;
    private int cursor;

    public Loader(String filename) {
        this.filename = filename;
        cursor = 0;
    }

    public void load() {
        System.err.println("Current File : " + filename);
        cursor = 0;
        InputStream stream = getClass().getResourceAsStream(filename);
        if (stream == null) {
            return;
        }
        in = new DataInputStream(stream);
        int i = 0;
        try {
            // The count is in groups, so a file starting with 2 has 6 ints to read.
            length = (in.readInt()) * 3;
        } catch (IOException e) {
            System.err.println("Error Loading file...");
            return;
        }
        scenario = new int[length];

        // If a read fails partway, the slots not yet read stay zero and are skipped by
        // nextEnemy().
        for (i = 0; i < length; i++) {
            try {
                scenario[i] = in.readInt();
            } catch (IOException e) {
                System.err.println("Error Loading file...");
                return;
            }

        }
    }

    public void load(String filename) {
        this.filename = filename;
        load();
    }

    public void setFileName(String filename) {
        this.filename = filename;
    }

    public String getFileName() {
        return filename;
    }

    /**
     * Skips slots already used up, takes one enemy from the first non-zero slot, and derives the
     * type from its position in the group. For [3,0,1, 0,2,0] the calls return 1,1,1,3,2,2 and
     * then 0, which tells the caller the scenario is finished.
     */
    public int nextEnemy() {
        while (cursor < length && scenario[cursor] == 0) {
            cursor++;
        }
        if (cursor < length) {
            int type = cursor % 3 + 1;
            scenario[cursor]--;
            return type;
        } else {
            return 0;
        }

    }


}
