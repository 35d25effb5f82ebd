/*
 * Shows scripted speech bubbles over the hero or another actor. checkTrigger picks the first
 * script entry whose condition holds, and loadScript parses its bytes into per-line records: five
 * shorts per line in scriptCommands, a delay and a hold time per line in pauseTimes, and variable
 * changes in tokens. advanceText, called per tick, pages through the current line's text, applies
 * that line's variable changes and moves on, returning to state 0 after the last line. drawBubble
 * plays the opening portrait animation first and draws text only once it finishes.
 */
package com.app.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class DialogActor extends Actor {
	private int segmentCount, lineIndex, waitTicks;
	private byte[] scriptBytes;
	private short scriptCommands[];
	private int[] pauseTimes;
	private String text;
	private short glyphData[], signId;
	private short signFrame, boxSize[] = {0, 0, 120, 34};
	private Vector tokens = new Vector();
	int readCount = 0, bytePos = 0, totalLength = 0;
	boolean pausing = false, running = true;

	/**
	 * The byte width of each parameter comes from CGame.scriptParamSizes for that command and
	 * parameter; bytePos advances by it so the next read follows on.
	 */
	private int readScriptValue(int commandIndex, int paramIndex) {
		byte bt = CGame.scriptParamSizes[commandIndex][paramIndex];
		int data = MathUtil.readInt(scriptBytes, bytePos, bt);
		bytePos += bt;
		return data;
	}

	private void loadScript(byte[] scriptData) {
		this.scriptBytes = scriptData;
		readCount = 0;
		bytePos = 0;
		totalLength = 0;
		// The first byte is the command count; the arrays assume three counted commands per line,
		// so a count of 6 gives 10 shorts and 4 pause slots for two lines.
		totalLength = this.scriptBytes[bytePos++];
		// 清空原来的记录
		scriptCommands = new short[(totalLength / 3) * 5];
		pauseTimes = new int[(totalLength / 3) * 2];

		parseCommands();

		loadLine();
		segmentCount = glyphData.length / 3;
		setState((short) 1);
	}

	private boolean isPlayerInside(Hero hero) {
		short box[] = getBounds();
		return MathUtil.contains(hero.props[8], hero.props[9],
				box[0], box[1], box[2], box[3]
			);
	}

	private void parseCommands() {
		int processedCount = 0;
		int pauseIndex = 0;
		while (readCount < totalLength) {
			readCount++;
			processedCount++;
			byte cmdType = this.scriptBytes[this.bytePos++];
			switch (cmdType) {
			case 10:
				this.scriptCommands[((processedCount - 1) / 3) * 5 + 0] = (short) this.readScriptValue(cmdType, 0);
				this.scriptCommands[((processedCount - 1) / 3) * 5 + 1] = (short) this.readScriptValue(cmdType, 1);
				this.scriptCommands[((processedCount - 1) / 3) * 5 + 2] = (short) this.readScriptValue(cmdType, 2);
				this.scriptCommands[((processedCount - 1) / 3) * 5 + 3] = (short) this.readScriptValue(cmdType, 3);
				this.scriptCommands[((processedCount - 1) / 3) * 5 + 4] = (short) this.readScriptValue(cmdType, 4);
				break;
			case 16:{// add value to the variable
				processedCount--;
				int var = this.readScriptValue(cmdType, 0);
				int operator = this.readScriptValue(cmdType, 1);
				int value = this.readScriptValue(cmdType, 2);
				// 后面跟的一次(四个参数)是变量需要变化就加一次
				if (var >= 0) {
					this.tokens.addElement(String.valueOf((processedCount - 1) / 3));// 发生在第几条
					this.tokens.addElement(String.valueOf(var));// 改变的变量
					this.tokens.addElement(String.valueOf(operator));// 操作方式(0加,1替换)
					this.tokens.addElement(String.valueOf(value));// 操作的值
				}
			}
				
			break;
			case 26:{
				int pauseTime=this.readScriptValue(cmdType, 0);
				System.out.println(""+pauseTime);
				// Type 26 values alternate: even-numbered ones fill the first slot (delay before
				// paging), odd ones the second (hold before the next line). Both are divided by
				// 70, so 700 becomes 10 counts of waitTicks.
				if (pauseIndex % 2 == 0) {
					this.pauseTimes[((processedCount - 1) / 3) * 2 + 0] = pauseTime / 70;
				} else {
					this.pauseTimes[((processedCount - 1) / 3) * 2 + 1] = pauseTime / 70;
				}
				pauseIndex++;
			}
				break;
			default:
				System.out.println("warning>>在头顶上的对话脚本中使用了不支持的脚本");
				break;
			}
		}
	}

	private void loadLine() {

		running=true;
		// pausing holds back the text until drawSign finishes the opening portrait animation.
		pausing=true;
		lineType = this.scriptCommands[lineIndex * 5 + 0];
		anchorId = this.scriptCommands[lineIndex * 5 + 1];
		offsetX = this.scriptCommands[lineIndex * 5 + 2];
		offsetY = this.scriptCommands[lineIndex * 5 + 3];
		textIndex = this.scriptCommands[lineIndex * 5 + 4];
		text = CGame.getText(textIndex);
		
		glyphData = CGame.getTextSigns(textIndex);

		segmentCount = glyphData.length / 3;
		// A new line starts with its whole text as the page; drawText trims lineEnd to what fits.
		lineStart = 0;
		lineEnd=text.length();
	}

	private boolean isPlayerInRange() {
		return isPlayerInside(CGame.hero);
	}
	@Override
	public boolean checkTrigger() {
		if (triggered) {
			return false;
		} else if (this.scripts != null) {
			// Scanning starts at scriptIndex, so entries before it are skipped until the index
			// wraps or is reset to 0.
			for (int i = this.scriptIndex; i < this.scripts.length; i++) {
				// 得到一条脚本型ID
				this.script = this.scripts[i];
				// Condition 0 needs the hero idle inside the bounds, 1 also needs key 16384
				// pressed, and 5 needs the hero outside; any other type passes. continue skips a
				// failing entry.
				switch (this.script[0]) {
				case 0:
					if (isPlayerInRange() && CGame.hero.isIdle()) {
						break;
					}
					continue;
				case 1:
					if (InputState.isKeyPressed(16384) && isPlayerInRange() && CGame.hero.isIdle()) {
						break;
					}
					continue;
				case 5:
					if (isPlayerInRange()) {
						continue;
					}
					break;
				default:
					break;
				}
				checked = 1;
				if (CGame.canStartDialog(this)) {
					// The next call starts from the following entry, wrapping to 0 after the last.
					this.scriptIndex = (short) ((i + 1) % this.scripts.length);
					triggered = true;
					loadScript(this.scriptData[i]);
					return true;
				}
			}
			this.scriptIndex = 0;
			return false;
		} else {
			// An actor with no scripts always reports a trigger.
			return true;
		}
	}

	int lineType, anchorId, offsetX, offsetY, textIndex;
	private int lineStart, lineEnd;
	private int lineGap = 2;

	// 显示内容
	public int drawText(javax.microedition.lcdui.Graphics g, String t, short labels[], int pos, int visibleLength,
			int lineGap, short bounds[], int borderColor/* 边界颜色 */) {
		// count is the number of wraps so far; the lineGap parameter caps the lines per page.
		int count = 0;
		
		int x = bounds[0], y = bounds[1] + 3;

		g.setColor(textColor);

		// labels holds triples (character position, kind, argument); segmentCount of them are
		// scanned for each character, and the first match ends the scan.
		for (int j, k, l = pos, next = pos; l < visibleLength; l++) {
			k = 0;
			for (j = 0; j < segmentCount; j++) {
				if (l == labels[k + 0]) {
					// Kind 0 forces a wrap before this character, 1 disables its own label, 2
					// switches colour and font to style labels[k+2], and 3 returns to style 0.
					switch (labels[k + 1]) {
					case 0:
						next = -1;
						break;
					case 1: {
						// 重复设置的为[k+2]的值
						int repeatCount = labels[k + 2] - 1;
						// 将这个标签隐藏
						labels[k + 1] = -1;
						break;
					}
					case 2:
						g.setColor(CGame.getSignColor(labels[k + 2]));
						g.setFont(CGame.getSignFont(labels[k + 2]));
						CGame.setFontBI(g,  g.getFont(), labels[k + 2]);
						break;
					case 3:
						g.setColor(CGame.getSignColor(0));
						g.setFont(CGame.getSignFont(0));
						CGame.setFontBI(g,  g.getFont(), 0);
						break;
					default:
						System.out.println("matchDialogSign():no match the dialog text sign = " + labels[k + 1]);
						break;
					}
					break;
				}
				k += 3;
			}
			char ch = t.charAt(l);
			if (next == -1 || (x + g.getFont().charWidth(ch)) > bounds[0] + bounds[2]) {
				next = 0;
				x = bounds[0];
				y += GameConstants.LINE_GAP;
				// Once the page is full, visibleLength becomes l, so the loop ends and l is
				// returned as the start of the next page; with lineGap 2, if character 40 would
				// open a third line, 40 is returned.
				if (++count >= lineGap) {
					visibleLength = l;
					continue;
				}
			}

			savedColor = g.getColor();
			// A non-negative borderColor outlines the glyph by drawing it one pixel off in each of
			// four directions; anchor 20 is top-left.
			if (borderColor >= 0) {
				g.setColor(borderColor);
				g.drawChar(ch, x + 1, y, 20);
				g.drawChar(ch, x - 1, y, 20);
				g.drawChar(ch, x, y + 1, 20);
				g.drawChar(ch, x, y - 1, 20);
			}
			g.setColor(savedColor);
			g.drawChar(ch, x, y, 20);
			x += g.getFont().charWidth(ch);
			// Reaching the last character returns the full length, which advanceText reads as the
			// line being fully shown.
			visibleLength = l == t.length() - 1 ? t.length() : visibleLength;
		}

		return visibleLength;
	}

	@Override
	public void readState(DataInputStream dis) throws IOException {
		props = MathUtil.readShorts(dis);
		// 读取
	}

	@Override
	public void writeState(DataOutputStream dos) throws IOException {
		// Progress is reset rather than saved, so a restored game has no dialog in progress and
		// only props persist.
		lineIndex = 0;
		triggered = false;
		setState((short) 0);
		waitTicks = 0;
		running=false;
		MathUtil.writeShorts(props, dos);
	}

	// 对每个脚本中的显示做出不同的状态处理
	public void drawBubble(javax.microedition.lcdui.Graphics g) {
		
		// Bubbles show only in state 1, which loadScript sets.
		if (1 != props[3]) {
			return;
		}
		// anchorId 0 means no speaker, 1 the hero, and any other value an index into CGame.actors.
		if(anchorId==0)
			return;
		Actor anchor=null;
		if (anchorId == 1) {
			anchor=CGame.hero;
		}else{
			anchor=CGame.actors[ anchorId ];
		}
		if(anchor==null)
			return;

		short  x = anchor.props[8];
		short  y = anchor.props[9];
		
		g.setColor(0);
		if (!running||text == null||anchor.hasFlag(256)||anchor.props[3]==3 ) 
		{
			return;
		}
		
		drawSign(g, x - Camera.getX(), y - Camera.getY());

		// The box is 120 by 34, centred on the anchor's x, with its top 64 px above the anchor (25
		// + 34 + 5).
		if(!pausing)
		lineEnd = drawText(g, text, glyphData, lineStart, lineEnd, lineGap, 
				new short[] { (short) (x - Camera.getX() - boxSize[2] / 2),
				(short) (y - Camera.getY() - 25 - boxSize[3] - 5), boxSize[2], boxSize[3] }, -1);
	}

	@Override
	public void draw(javax.microedition.lcdui.Graphics g, int x, int y) {

	}

	int textColor = 0x765608, savedColor = 0;

	public boolean drawPortrait(javax.microedition.lcdui.Graphics g, int indexSign, short frame, short[] box, int screenX,
			int screenY) {
		SpriteDrawer drawer = CGame.signSprites[indexSign];
		drawer.draw(g, frame, box[0], screenX, screenY, false);
		drawer.nextFrame(frame, box);

		// drawSign treats both box entries being zero after nextFrame as the end of the opening
		// animation.
		return box[0] == 0 && box[1] == 0;
	}

	short[] signStartBox = new short[2], signEndBox = new short[2];

	@Override
	public void init() {
	}

	@Override
	public void updateFrame() {
	}

	@Override
	public void advanceText() {
		// 刷新的时候调用
		boolean reset = false;
		int fid;
		// 记录一次刷新的次数
		waitTicks++;
		// Slot 0 is the delay before the next page appears. Once the line is fully shown and slot
		// 1 more ticks pass, the line's tokens are applied and the next line loads; in between,
		// running is false and the bubble is hidden.
		if (waitTicks > pauseTimes[lineIndex * 2 + 0]/* 延迟时间 */) {
			if (lineEnd < text.length()) {
				lineStart=lineEnd;
				lineEnd=text.length();
				waitTicks=0;
				return ;
			} else if (waitTicks > pauseTimes[lineIndex * 2 + 0]
					+ pauseTimes[lineIndex * 2 + 1 ]/* 动画时间 */) {

				// 开始做出变化
				for (int i = 0; i < this.tokens.size();) {
					
					if(Integer.parseInt((String) this.tokens.elementAt(i + 0))!= lineIndex)
					{
						i+=4;
						continue;
					}
					
					fid = Integer.parseInt((String) this.tokens.elementAt(i + 1));
					int op = Integer.parseInt((String) this.tokens.elementAt(i + 2));
					int val = Integer.parseInt((String) this.tokens.elementAt(i + 3));
					if (fid >= 0) {
						if (op == 1) {
							CGame.variables[fid] = (short) val;
						} else if (op == 0) {
							CGame.variables[fid] += val;
						} else if (op == 2) {
							CGame.variables[fid] = (short) MathUtil.random(val);
						}
					}
					i += 4;
					
				}

				waitTicks = 0;
				lineIndex++; // 输出下一条数据
				reset = true;// 重置文字
			}else{
				running=false;
			}
		}

		if (lineIndex >= this.scriptCommands.length / 5) {
			// 则表示清楚了这个人物对话类
			lineIndex = 0;
			triggered = false;
			setState((short) 0);
			waitTicks = 0;
			running=false;
			reset = true;
		}
		if (reset) {
			loadLine();
		}
	}

	public void drawSign(javax.microedition.lcdui.Graphics g, int screenX, int screenY) {
		// While pausing, frame signFrame plays on signStartBox until it finishes; afterwards frame
		// signFrame + 1 is drawn on signEndBox.
		if (pausing) {
			if (drawPortrait(g, signId, signFrame, signStartBox, screenX, screenY))
				pausing = false;
		} else {
			drawPortrait(g, signId, (short) (signFrame + 1), signEndBox, screenX, screenY);
		}
	}
}
