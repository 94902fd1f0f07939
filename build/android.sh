#!/usr/bin/env bash
# Build step run by Maven (antrun) in generate-sources, from the project root; $1 = java.home.
# 1. Unpacks every AAR that maven-dependency-plugin copied into target/aar/{main,test}: its
#    classes.jar goes into target/classes (main) or target/test-classes (test-only AARs).
# 2. The assets: src/main/assets, and the fonts the code asks for as copies of the machine's DejaVu
#    fonts (Debian's fonts-dejavu-core), under the names the code uses.
# 3. aapt compiles the manifest, src/main/res, every AAR's res and the assets into
#    target/resources.ap_ (read by Robolectric) and writes the R classes of the app and of each AAR.
# 4. gcc builds the native `logic` library into target/native.
set -euo pipefail
java_home=$1
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/native
res=(-S src/main/res)
pkgs=()
for kind in main test; do
  dest=$t/classes; [ $kind = test ] && dest=$t/test-classes
  for aar in $t/aar/$kind/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $dest -x 'META-INF/*'
    if [ $kind = main ]; then
      [ -d "$dir/res" ] && res+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
rm -rf $t/assets && cp -r src/main/assets $t/assets && mkdir -p $t/assets/fonts
cp /usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf $t/assets/fonts/items.ttf
cp /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf $t/assets/fonts/comforta.ttf
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml "${res[@]}" -A $t/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o $t/native/liblogic.so src/main/c/logic.c
