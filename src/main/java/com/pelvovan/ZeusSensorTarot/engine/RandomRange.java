package com.pelvovan.ZeusSensorTarot.engine;

import java.util.Random;

/**
 * Draws numOfRandoms ints in [startRange, endRange]. Distinct values are attempted but not
 * guaranteed.
 */
public final class RandomRange {

	int numOfRandoms;
	int startRange;
	int endRange;
	int[] intRandoms;

	public RandomRange(int numOfRandoms, int startRange, int endRange) {
		this.numOfRandoms = numOfRandoms;
		this.startRange = startRange;
		this.endRange = endRange;
		intRandoms = new int[this.numOfRandoms];
		for (int i = 0; i < numOfRandoms; i++) {
			intRandoms[i] = -1;
		}
	}

	/**
	 * Generates numOfRandoms integers in [startRange, endRange], retrying a
	 * limited number of times to avoid duplicates.
	 * 
	 * @return int[] intRandoms
	 */
	public int[] generateIntRange() {

		Random random = new Random();
		// A second call still sees the previous call's values, so those count as taken.
		for (int idx = 0; idx < numOfRandoms; idx++) {
			int r = getRandomInteger(startRange, endRange, random);
			int numOfTry = 0;
			// After more than numOfRandoms retries the last draw is kept, even if it repeats. For
			// example, 5 numbers from [1,3] must repeat. Unfilled slots hold -1, so a drawn -1
			// counts as taken.
			while (isExistedOne(r)) {
				r = getRandomInteger(startRange, endRange, random);
				numOfTry++;
				if (numOfTry > numOfRandoms) {
					break;
				}
			}
			intRandoms[idx] = r;
		}
		return intRandoms;
	}

	private boolean isExistedOne(int r) {
		for (int i = 0; i < numOfRandoms; i++) {
			if (r == intRandoms[i]) {
				return true;
			}
		}
		return false;
	}

	private int getRandomInteger(int start, int end, Random random) {
		if (start > end) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		// get the range, casting to long to avoid overflow problems
		long range = (long) end - (long) start + 1;
		// compute a fraction of the range, 0 <= frac < range
		long fraction = (long) (range * random.nextDouble());
		// Example: start 1, end 6 gives range 6, fraction 0-5 and result 1-6.
		int randomNumber = (int) (fraction + start);
		return randomNumber;
	}
}
