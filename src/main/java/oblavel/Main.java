/*
 * Runs a hill-climbing search on an eight-queens board four times, once for each starting layout
 * in State.Type. Each run uses a fresh Main, so the history set and the Random belong to that run
 * alone. hillClimbing repeatedly asks chooseNext for a neighbour taken from State.getNext, moves
 * to it and records it in history. It prints the start board, then the final board and whether
 * that board is a solution.
 */
package oblavel;

import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class Main {
            
    
    public static void main(String[] args){
        System.out.println("\n#################### Ze zadani:");
        Main main = new Main();
        main.hillClimbing(new State(State.Type.DEFAULT));
        
        System.out.println("\n#################### Jeden konflikty:");
        Main soft = new Main();
        soft.hillClimbing(new State(State.Type.SOFT));
        
        System.out.println("\n#################### Tri konflikty:");
        Main hard = new Main();
        hard.hillClimbing(new State(State.Type.HARD));
        
        System.out.println("\n#################### Nahodne:");
        Main gen = new Main();
        gen.hillClimbing(new State(State.Type.GEN));        
    }
    
    private Set<State> history = new TreeSet<State>(new Comparator(){
                public int compare(Object state1, Object state2) {
                    if (state1 == null) {
                        return Integer.MAX_VALUE;
                    } else if (state2 == null) {
                        return Integer.MIN_VALUE;
                    } else {
                        return state1.equals(state2) ? 0 : -1;
                    }

                }
            });
    
    Random random = new Random();
    
    /**
     * getNext only returns neighbours whose value is at most the current one, and a tie ends the
     * loop, so each accepted step strictly lowers a value that cannot go below zero; that is why
     * the loop always ends.
     */
    public void hillClimbing(State start){
        history.add(start);
        State current = start;       
        System.out.println("START hill climbing:");
        current.print();
        System.out.print("\n");
        System.out.println("Prvn\u00ed hodnota: "+current.value());
        while (true) {            
            State next = chooseNext(current);
            if (next == null) {
                break;
            }
            // stop when no neighbour improves the value
            if (next.value()==current.value()) {
                break;
            }
            current = next;
            history.add(current);
        }
        System.out.println("Koncime splhani s vysledkem:");
        current.print();
        // isSolution is true exactly when no queen has a conflict, which is a final value of 0.
        System.out.println(
            current.isSolution() ?
                    "Nalezli jsme reseni!" :
                    "Uvaznuti s hodnotou: " + current.value());
    }
    
     /**
      * getNext already keeps only the lowest-valued neighbours, so a uniform random pick breaks
      * ties between equally good moves. An empty list, meaning every move is worse, yields null.
      */
     private State chooseNext(State state) {
        List<State> nexts = state.getNext();
        if (nexts.size() > 1) {
            int r = random.nextInt(nexts.size());
            return nexts.get(r);
        } else if (nexts.size() == 1) {
            return nexts.get(0);
        }
        return null;
    }
    
    
}
