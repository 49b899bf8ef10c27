/*
 * Holds the puzzle data: a token list shown to the player, a scrambled list of one-character
 * strings and the target sentence. The character list is edited in place by neighbour swaps and
 * read back joined for comparison with the answer.
 */
package beldelin.enigme4;

import java.util.ArrayList;
import java.util.Arrays;

public class Trame {

    String path;
    boolean estDecode = false;
    private ArrayList<String> donnes;
    /**
     * 22 entries holding the same characters as answer in another order; swaps never change that
     * set, so only the order has to become right.
     */
    private ArrayList<String> decode = new ArrayList<String>(Arrays.asList("e","s","L"," ","s","o","m","m","h","e"," ","n","o","t","s"," ","l","u","c","e","r","s"));
    private String answer = "Les hommes sont cruels";

    public String getAnswer() {
        return answer;
    }

    public Trame() {
        donnes = new ArrayList<String>(Arrays.asList("65","73","4C","20","73","6F","6D","6D","68","65","20","6E","6F","74","73","20","6C","75","63","65","72","73"));
    }

    public String getDecode() {
        String temp = "";
        for (String s : decode){
            temp += s;
        }
        return temp;
    }

    public ArrayList<String> getListeDecode() {
        return decode;
    }

    @Override
    public String toString() {
        String temp = "";
        for (String s : donnes){
            temp += s+" ";
        }
        return temp;
    }

    public void toLeft(int i) {
        if (i > 0) {
            String temp = decode.get(i);
            decode.set(i, decode.get(i - 1));
            decode.set(i - 1, temp);
        } else {
            // At index 0 the first and last entries swap, so a letter carried left past the start
            // lands at index 21.
            String temp = decode.get(i);
            decode.set(0, decode.get(decode.size() - 1));
            decode.set(decode.size() - 1, temp);
        }
    }

    public void toRight(int i) {
        if (i < decode.size() -1) {
            String temp = decode.get(i);
            decode.set(i, decode.get(i + 1));
            decode.set(i + 1, temp);
        } else {
            String temp = decode.get(i);
            decode.set(i, decode.get(0));
            decode.set(0, temp);
        }
    }

    public boolean estDecode() {
        return estDecode;
    }
}
