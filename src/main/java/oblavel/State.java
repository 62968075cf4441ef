/*
 * Models an eight-queens board as one queen per column a to h, kept in a sorted map keyed by
 * column letter. Each constructor fills or takes the map and then calls recalcConflicts, which
 * stores on every queen how many others share its row or a diagonal. value turns those counts into
 * the number of attacking pairs. getNext builds every board reachable by moving one queen within
 * its column and keeps the lowest-scoring ones; the hill climb in Main steps through these. All
 * eight columns must be present, since the loops look up every letter.
 */
package oblavel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class State
{
    public static enum Type {DEFAULT, SOFT, HARD, GEN};
    
    private Map<Character, Dama> damy = new TreeMap<Character, Dama>();
    
    /**
     * Kept in ascending order because indexOfCol binary-searches it; indexes 0 to 7 map to columns
     * a to h.
     */
    private static final Character[] cols = {'a','b','c','d','e','f','g','h'};
    
    /**
     * The conflict numbers that the fill methods pass in are overwritten by recalcConflicts, so
     * only the rows they set matter.
     */
    public State(Type type){
        switch(type){
            case DEFAULT:   initFill();
                            break;
            case SOFT:      initFillSoft();
                            break;
            case HARD:      initFillHard();
                            break;
            case GEN:       initFillGen();
                            break;
        }                
        recalcConflicts();
    }
    
    /**
     * The map is stored as given, and recalcConflicts writes into the queens it holds, so callers
     * pass fresh Dama objects. The map must contain all eight columns.
     */
    public State(Map<Character, Dama> damy){
        setDamy(damy);
        recalcConflicts();
    }
    
    private void initFill(){
        Dama d1 = new Dama('a', 4, 3);
        Dama d2 = new Dama('b', 3, 5);
        Dama d3 = new Dama('c', 2, 4);
        Dama d4 = new Dama('d', 5, 4);
        Dama d5 = new Dama('e', 4, 5);
        Dama d6 = new Dama('f', 3, 5);
        Dama d7 = new Dama('g', 2, 5);
        Dama d8 = new Dama('h', 3, 3);
        
        getDamy().put(d1.getCol(),d1);
        getDamy().put(d2.getCol(),d2);
        getDamy().put(d3.getCol(),d3);
        getDamy().put(d4.getCol(),d4);
        getDamy().put(d5.getCol(),d5);
        getDamy().put(d6.getCol(),d6);
        getDamy().put(d7.getCol(),d7);
        getDamy().put(d8.getCol(),d8);
    }
    
    private void initFillHard(){
        Dama d1 = new Dama('a', 1, 0);
        Dama d2 = new Dama('b', 3, 0);
        Dama d3 = new Dama('c', 4, 0);
        Dama d4 = new Dama('d', 6, 0);
        Dama d5 = new Dama('e', 4, 0);
        Dama d6 = new Dama('f', 2, 0);
        Dama d7 = new Dama('g', 5, 0);
        Dama d8 = new Dama('h', 7, 0);
        
        getDamy().put(d1.getCol(),d1);
        getDamy().put(d2.getCol(),d2);
        getDamy().put(d3.getCol(),d3);
        getDamy().put(d4.getCol(),d4);
        getDamy().put(d5.getCol(),d5);
        getDamy().put(d6.getCol(),d6);
        getDamy().put(d7.getCol(),d7);
        getDamy().put(d8.getCol(),d8);
    }
    
    private void initFillSoft(){
        Dama d1 = new Dama('a', 7, 0);
        Dama d2 = new Dama('b', 4, 0);
        Dama d3 = new Dama('c', 2, 0);
        Dama d4 = new Dama('d', 5, 1);
        Dama d5 = new Dama('e', 8, 0);
        Dama d6 = new Dama('f', 6, 0);
        Dama d7 = new Dama('g', 3, 0);
        Dama d8 = new Dama('h', 1, 1);
        
        getDamy().put(d1.getCol(),d1);
        getDamy().put(d2.getCol(),d2);
        getDamy().put(d3.getCol(),d3);
        getDamy().put(d4.getCol(),d4);
        getDamy().put(d5.getCol(),d5);
        getDamy().put(d6.getCol(),d6);
        getDamy().put(d7.getCol(),d7);
        getDamy().put(d8.getCol(),d8);
    }
    
    /**
     * A new Random is made on every call, so each GEN board is drawn independently; two queens may
     * draw the same row.
     */
    private void initFillGen(){
        Random r = new Random();
        // nextInt(8)+1 gives rows 1 to 8.
        Dama d1 = new Dama('a', r.nextInt(8)+1, 0);
        Dama d2 = new Dama('b', r.nextInt(8)+1, 0);
        Dama d3 = new Dama('c', r.nextInt(8)+1, 0);
        Dama d4 = new Dama('d', r.nextInt(8)+1, 1);
        Dama d5 = new Dama('e', r.nextInt(8)+1, 0);
        Dama d6 = new Dama('f', r.nextInt(8)+1, 0);
        Dama d7 = new Dama('g', r.nextInt(8)+1, 0);
        Dama d8 = new Dama('h', r.nextInt(8)+1, 1);
        
        getDamy().put(d1.getCol(),d1);
        getDamy().put(d2.getCol(),d2);
        getDamy().put(d3.getCol(),d3);
        getDamy().put(d4.getCol(),d4);
        getDamy().put(d5.getCol(),d5);
        getDamy().put(d6.getCol(),d6);
        getDamy().put(d7.getCol(),d7);
        getDamy().put(d8.getCol(),d8);
    }
    
    // neighbour states (one queen moved within its column) with the lowest value found
    public List<State> getNext() {
        // Starting best at the current value keeps every worse neighbour out of the list, so an
        // empty result means every single move raises the count.
        int best = value();
        List<State> res = new ArrayList<State>();
        for (Dama dama : getDamy().values()) {
            // Seven other rows for each of eight queens give 56 candidate boards.
            for (int i = 1; i <= 8; i++) {
                if (i != dama.getRow()) {
                    Map<Character, Dama> newDamy = new TreeMap<Character, Dama>();
                    // Every queen is copied rather than shared, because the new State's
                    // recalcConflicts writes counts into its queens and would otherwise change
                    // this board.
                    for (Character c : cols) {
                        Dama d = getDamy().get(c);
                        newDamy.put(d.getCol(), new Dama(d.getCol(), d.getRow(),d.getConflict()));
                    }
                    newDamy.put(dama.getCol(), new Dama(dama.getCol(), i,dama.getConflict()));
                    State state = new State(newDamy);
                    int val = state.value();
                    // A strictly lower value discards the earlier ties, and an equal value is
                    // appended, so the result holds all neighbours that share the lowest value.
                    if (val < best) {
                        best = val;
                        res.clear();
                        res.add(state);
                    } else if (val == best) {
                        res.add(state);
                    }
                }                                        
            }            
        }
        return res;
    }
    
    private List<Dama> getConflicting(){
        List<Dama> res = new ArrayList<Dama>();
        for (Character c : cols) {
                Dama d = getDamy().get(c);
                if(d.getConflict() > 0){
                      res.add(d);
                }
            }
        return res;
    }

    /**
     * Returns 0 to 7 for a letter in cols; binarySearch gives a negative index for any other
     * letter.
     */
    private int indexOfCol(char col){
        return Arrays.binarySearch(cols, col);        
    }
    
    // counts queens sharing the row or a diagonal with the given square
    private int calcConflict(char col, int row){
        // The row pass skips the queen's own column. No column pass is needed, because the map
        // holds one queen per column.
        int res = 0;
        for (Character c : cols) {
            if (c != col) {
                Dama d = getDamy().get(c);
                if (d.getRow() == row) {
                    res++;
                }
            }
        }
        
        int colIndex = indexOfCol(col);
        
        // Four walks follow the diagonals outward from the square, each stopping at the board
        // edge, and each counts every queen on its diagonal, not only the nearest one. This first
        // walk moves toward column a with rising rows: on the DEFAULT board, c2 finds b3 and a4
        // and adds 2.
        int r = row+1;
        int c = colIndex-1;        
        for(; r <= 8 && c >=0; r++,c--){            
            if(getDamy().get(cols[c]).getRow() == r){
                res++;
            }            
        }
        
        // Toward column h with falling rows; the last two walks cover rising rows toward h and
        // falling rows toward a.
        r = row-1;
        c = colIndex+1;        
        for(; r > 0 && c < 8; r--,c++){            
            if(getDamy().get(cols[c]).getRow() == r){
                res++;
            }
        }
        
        r = row+1;
        c = colIndex+1;        
        for(; r <= 8 && c < 8; r++,c++){            
            if(getDamy().get(cols[c]).getRow() == r){
                res++;
            }
        }
        r = row-1;
        c = colIndex-1;        
        for(; r > 0 && c >=0; r--,c--){            
            if(getDamy().get(cols[c]).getRow() == r){
                res++;
            }
        }
        
        return res;
    }
    
    /**
     * Must run only once the map is complete, since calcConflict reads the row of every column.
     */
    private void recalcConflicts(){
        for(Character c: cols){
            Dama d = getDamy().get(c);
            d.setConflict(calcConflict(d.getCol(), d.getRow()));
        }
    }
    
    /**
     * Prints squares such as a4,b3, in column order, with a trailing comma and then a newline.
     */
    public  void print() {
        
        for (Character c : cols) {
            System.out.print(getDamy().get(c) + ",");
        }
        System.out.print("\n");
    }
    
    /**
     * Compares the boards queen by queen across all eight columns, conflict counts included; any
     * object that is not a State gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof State) {
            State s = (State)o;
            boolean res = true;
            for (Character c : cols) {
            	res = res && damy.get(c).equals(s.getDamy().get(c));
            }
            return res;
        }
        return false;
    }

    public Map<Character, Dama> getDamy() {
        return damy;
    }

    public void setDamy(Map<Character, Dama> damy) {
        this.damy = damy;
    }
    
    public boolean isSolution(){
        return getConflicting().size() == 0;
    }
    
    // each conflicting pair is counted once from each queen
    public int value(){
        int res = 0;
        for(Dama d : getDamy().values()){
            res += d.getConflict();
        }
        return res/2;
    }
    
}
