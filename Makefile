SRC = src/main/java/com/peltelin/run/R.java

all: target/res.apk target/classes

target/res.apk: src/main/AndroidManifest.xml $(wildcard src/main/res/* src/main/res/*/*)
	mkdir -p target/gen
	aapt package -f -M $< -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F $@ -J target/gen

target/classes: $(SRC)
	javac -d $@ $<

# every final int line and the AdsAttrs array, whitespace and class order aside
ids = grep -E 'final int|^ *0x' $(1) | tr -d ' \t' | sort > target/$(2).ids

test: all
	@$(call ids,$(SRC),src); $(call ids,target/gen/R.java,gen); f=0; \
	diff target/src.ids target/gen.ids || f=1; \
	aapt dump badging target/res.apk | grep '^application:' > target/app; \
	echo "application: label='Program' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'" | diff - target/app || f=$$((f+1)); \
	echo "$$((2-f)) passed, $$f failed"; exit $$f

.PHONY: all test
