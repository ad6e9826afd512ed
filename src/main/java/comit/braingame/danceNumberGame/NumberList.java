/*
 * Wraps a growable, ordered list of Integer values. getNumbers returns the backing list itself, so
 * changes made through it show up in size and get.
 */
package comit.braingame.danceNumberGame;

import java.util.ArrayList;
import java.util.List;

public class NumberList {
    private List<Integer> numbers = new ArrayList<>();

    public NumberList() {

    }

    public List<Integer> getNumbers() {
        return numbers;
    }

    public void addNumber(Integer number) {
        numbers.add(number);
    }

    public int size() {
        return numbers.size();
    }

    public Integer get(int index) {
        return numbers.get(index);
    }
}
